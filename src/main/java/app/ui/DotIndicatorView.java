/*
 * Shows a horizontal row of small dot icons that marks one selected position. setDotCount must run
 * first: it records the count and appends that many 12dp icon views, each holding a 6dp dot, with
 * the first tinted by attribute z_ and the rest by za. setCurrentDot then re-tints the first
 * dotCount children, giving z_ to the chosen index and za to all others.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

public final class DotIndicatorView extends LinearLayout {
    public int dotCount;

    public DotIndicatorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Orientation 0 is horizontal and -2 is wrap_content in both directions, so the row sizes
        // itself to its dots.
        setOrientation(0);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        ViewAttachTracker.track(this);
        setLayoutParams(layoutParams);
    }

    public final void setCurrentDot(int position) {
        int count = this.dotCount;
        // Only children 0 to dotCount-1 are visited; a position outside that range leaves every
        // dot in the za tint.
        for (int index = 0; index < count; index++) {
            if (index == position) {
                View childAt = getChildAt(index);
                // Children that are not TuxIconView are skipped rather than cast.
                TuxIconView tuxIconView = childAt instanceof TuxIconView ? (TuxIconView) childAt : null;
                if (tuxIconView != null) {
                    IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
                    iconDrawableBuilder.width = DimensionUtils2.toPx(DpConverter2.toDp(6));
                    iconDrawableBuilder.height = DimensionUtils2.toPx(DpConverter2.toDp(6));
                    iconDrawableBuilder.iconRes = R.raw.icon_ellipsis_single;
                    iconDrawableBuilder.colorAttr = R.attr.z_;
                    tuxIconView.setTuxIcon(iconDrawableBuilder);
                }
            } else {
                View childAt = getChildAt(index);
                TuxIconView tuxIconView = childAt instanceof TuxIconView ? (TuxIconView) childAt : null;
                if (tuxIconView != null) {
                    IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
                    iconDrawableBuilder.width = DimensionUtils2.toPx(DpConverter2.toDp(6));
                    iconDrawableBuilder.height = DimensionUtils2.toPx(DpConverter2.toDp(6));
                    iconDrawableBuilder.iconRes = R.raw.icon_ellipsis_single;
                    iconDrawableBuilder.colorAttr = R.attr.za;
                    tuxIconView.setTuxIcon(iconDrawableBuilder);
                }
            }
        }
    }

    public final void setDotCount(int count) {
        this.dotCount = count;
        // Each call appends new dots after any existing children without removing them; a count of
        // zero or less adds none.
        for (int index = 0; index < count; index++) {
            TuxIconView tuxIconView = new TuxIconView(getContext(), null, R.attr.xb);
            // Each dot sits in a 12dp square view while the drawn dot is 6dp, leaving space around
            // it.
            ViewUtils5.applySizeParams(tuxIconView, new LinearLayout.LayoutParams(DimensionUtils2.toPx(DpConverter2.toDp(Integer.valueOf(12))), DimensionUtils2.toPx(DpConverter2.toDp(Integer.valueOf(12)))));
            IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
            iconDrawableBuilder.width = DimensionUtils2.toPx(DpConverter2.toDp(6));
            iconDrawableBuilder.height = DimensionUtils2.toPx(DpConverter2.toDp(6));
            iconDrawableBuilder.iconRes = R.raw.icon_ellipsis_single;
            // Index 0 starts selected, matching what setCurrentDot(0) would produce.
            iconDrawableBuilder.colorAttr = index == 0 ? Integer.valueOf(R.attr.z_) : Integer.valueOf(R.attr.za);
            tuxIconView.setTuxIcon(iconDrawableBuilder);
            addView(tuxIconView);
        }
    }
}
