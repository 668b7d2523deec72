/*
 * Shows a themed color as a view's foreground while it is pressed, using the press callbacks of
 * LongPressTouchListener3.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class ForegroundTouchListener extends LongPressTouchListener3 {
    public final boolean showForeground;
    public final View target;

    public ForegroundTouchListener(Context context, View target, boolean showForeground) {
        super(context);
        this.showForeground = showForeground;
        this.target = target;
    }

    @Override
    public final void onPressChanged(boolean pressed) {
        if (pressed && showForeground) {
            View v = target;
            // If the theme attribute zc does not resolve, color stays 0, which draws as fully
            // transparent.
            int color = 0;
            Integer resolved = ThemeAttrResolver2.resolveColorAttr(R.attr.zc, v.getContext());
            if (resolved != null) color = resolved.intValue();
            target.setForeground(new ColorDrawable(color));
        } else {
            // Release, cancellation, or showForeground being false all remove the foreground.
            target.setForeground(null);
        }
    }
}
