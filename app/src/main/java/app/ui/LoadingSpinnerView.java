/*
 * Full-size FrameLayout that shows a centered loading spinner over a theme-colored background. All
 * setup happens in the constructor, so a new instance is ready to add to a layout.
 */
package app.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.bytedance.tux.status.loading.TuxSpinner;
import com.ss.android.ugc.tiktok.lite.R;
import kotlin.math.MathKt;

public final class LoadingSpinnerView extends FrameLayout {

    public LoadingSpinnerView(Context context) {
        super(context, null, 0);
        TuxSpinner spinner = new TuxSpinner(context, null, 6, 0);
        Integer resolveAttr = ThemeAttrResolver2.resolveAttr(R.attr.mr, context);
        // When attribute mr does not resolve in this context's theme, 0 is passed in place of the
        // resolved value.
        spinner.LIZJ(R.raw.icon_spinner_normal, resolveAttr != null ? resolveAttr.intValue() : 0);
        setBackgroundColor(ButtonViewFactory.resolveColor(R.attr.c2, context));
        // A 36dp square spinner, centered.
        addView(spinner, new FrameLayout.LayoutParams(MathKt.roundToInt(DpConverter2.toFloat(Integer.valueOf(36))), MathKt.roundToInt(DpConverter2.toFloat(Integer.valueOf(36))), Gravity.CENTER));
    }

}
