/*
 * Builds an empty-state view: a new ConstraintLayout holding one ImageView whose drawable comes
 * from IconDrawableBuilder. The image is constrained to the parent's top, start and end.
 */
package app.ui;

import android.app.Activity;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.android.ugc.tiktok.lite.R;
import kotlin.math.MathKt;

public final class EmptyStateLayoutFactory {
    public static final EmptyStateLayoutFactory INSTANCE = new EmptyStateLayoutFactory();

    /**
     * Each call creates fresh views tied to the given Activity and returns the layout without
     * attaching it anywhere; the caller decides where it goes.
     */
    public static ConstraintLayout createLayout(Activity context) {
        ConstraintLayout layout = new ConstraintLayout(context);
        ImageView icon = new ImageView(context);
        IconDrawableBuilder drawableBuilder = new IconDrawableBuilder();
        drawableBuilder.resId = R.drawable.ri;
        icon.setImageDrawable(drawableBuilder.build(icon.getContext()));
        // Full width and wrap-content height; the start and end constraints together with the 16dp
        // side margins bound the image horizontally.
        ConstraintLayout.LayoutParams iconLp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        iconLp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        iconLp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        iconLp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        // DpConverter2.dp gives a fractional value, so each margin is rounded to the nearest whole
        // pixel before it is assigned.
        iconLp.topMargin = MathKt.roundToInt(DpConverter2.dp(32));
        iconLp.bottomMargin = MathKt.roundToInt(DpConverter2.dp(36));
        iconLp.leftMargin = MathKt.roundToInt(DpConverter2.dp(16));
        iconLp.rightMargin = MathKt.roundToInt(DpConverter2.dp(16));
        ViewUtils5.setLayoutParams(icon, iconLp);
        layout.addView(icon);
        return layout;
    }
}
