/*
 * Vertical LinearLayout that builds two RankItemView rows, index 0 on top and index 1 below, each
 * full width with a fixed height.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public final class DualCardLayout extends LinearLayout {
    public final RankItemView topView;
    public final RankItemView bottomView;

    public DualCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.topView = new RankItemView(0, context);
        this.bottomView = new RankItemView(1, context);
        setOrientation(VERTICAL);
        addView(this.topView, createChildParams(0));
        addView(this.bottomView, createChildParams(1));
    }

    /**
     * The height is 44 converted through DpConverter2.dpToPx and rounded. Only index 0 gets a
     * bottom margin, 1 converted the same way, which leaves a gap between the rows.
     */
    public static LayoutParams createChildParams(int index) {
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                DimensionUtils2.roundToInt(DpConverter2.dpToPx(44))
        );
        if (index == 0) {
            params.bottomMargin = DimensionUtils2.roundToInt(DpConverter2.dpToPx(1));
        }
        return params;
    }
}
