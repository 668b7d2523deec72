/*
 * Builds a full-size FrameLayout in code. Its background has rounded bottom corners, and a small
 * bar sits centered inside it. Each shape is colored from a theme attribute through its own
 * GradientDrawableBuilder.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class BottomSheetHandleLayout extends FrameLayout {
    public BottomSheetHandleLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // -1 by -1 is MATCH_PARENT in both directions.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        ViewAttachTracker.track(this);
        setLayoutParams(layoutParams);
        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
        gradientDrawableBuilder.defaultColorRes = R.attr.yx;
        // Only the two bottom corner radii are set, both to 12 dp converted to pixels.
        gradientDrawableBuilder.bottomRightRadius = DpConverter2.toPx(12);
        gradientDrawableBuilder.bottomLeftRadius = DpConverter2.toPx(12);
        setBackground(gradientDrawableBuilder.build(context));
        View view = new View(context);
        // The bar is 36 dp wide and 4 dp high, each size converted through DpConverter2 and
        // DimensionUtils2.
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(DimensionUtils2.dimen(DpConverter2.toPx(36)), DimensionUtils2.dimen(DpConverter2.toPx(4)));
        // Gravity 17 is Gravity.CENTER, which places the bar in the middle of the frame.
        layoutParams2.gravity = 17;
        ViewUtils5.applyFrameParams(view, layoutParams2);
        GradientDrawableBuilder gradientDrawableBuilder2 = new GradientDrawableBuilder();
        gradientDrawableBuilder2.defaultColorRes = R.attr.zb;
        // Float.MAX_VALUE is given as the bar's radius, not a value derived from its 4 dp height.
        gradientDrawableBuilder2.radius = Float.MAX_VALUE;
        view.setBackground(gradientDrawableBuilder2.build(context));
        addView(view);
    }
}
