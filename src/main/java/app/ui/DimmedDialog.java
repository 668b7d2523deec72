/*
 * Dialog themed from an attribute of the host activity. Outside touches do not cancel it, its
 * window background is transparent, and its content comes from layout R.layout.akv.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.ss.android.ugc.tiktok.lite.R;

public final class DimmedDialog extends BaseDialog3 {
    public boolean dimBackground;

    public DimmedDialog(HostActivity activity) {
        // The theme id comes from resolveTheme, which is static so that it can be called as an
        // argument to super().
        super(new ThemedContext(activity, resolveTheme(activity)));
        setCanceledOnTouchOutside(false);
        if (dimBackground) {
            Window w = getWindow();
            if (w != null) w.setDimAmount(0.5f);
        } else {
            Window w = getWindow();
            if (w != null) w.setDimAmount(0.0f);
        }
        Window win = getWindow();
        if (win != null) win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.akv);
        findViewById(R.id.t2g);
    }

    private static int resolveTheme(HostActivity activity) {
        Integer theme = ThemeAttrResolver2.resolve(R.attr.fpl, activity);
        // Returns 0 when the attribute does not resolve to a value.
        return theme != null ? theme.intValue() : 0;
    }

}
