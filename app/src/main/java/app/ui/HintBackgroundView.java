/*
 * Frame layout that inflates its hint layout into itself and gives that content a rounded,
 * outlined background whose stroke color comes from a theme attribute; setHint writes text into
 * the inflated text view.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;
import kotlin.math.MathKt;

public final class HintBackgroundView extends FrameLayout {
    public HintBackgroundView(Context context) {
        super(context, null, 0);
        View inflate = ViewUtils5.inflate(R.layout.duv, ViewUtils5.getLayoutInflater(context), this);
        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
        gradientDrawableBuilder.strokeColor = ThemeAttrResolver2.resolveAttr(R.attr.a0u, context);
        // The dp value is rounded to the nearest whole pixel because the stroke width field takes
        // an int.
        gradientDrawableBuilder.strokeWidth = MathKt.roundToInt(DpConverter2.dpToPx(1));
        gradientDrawableBuilder.cornerRadius = DpConverter2.dpToPx(8);
        inflate.setBackground(gradientDrawableBuilder.build(context));
    }

    public final void setHint(String hint) {
        ((TextView) findViewById(R.id.zgh)).setText(hint);
    }
}
