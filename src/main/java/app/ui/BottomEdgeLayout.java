/*
 * Layout strategy with id R.id.mek that places its view beside the R.id.mej view. applyConstraints
 * always clears the view's four sides first. Then, only when edgePosition is R.id.mem or R.id.mej,
 * it ties one side to mej with a 6dp gap and aligns another side with it, both chosen by layoutId.
 * Any other position leaves the view unconstrained.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.game.broadcast.bgbroadcast.ConstraintFloatWindowLayout;
import com.ss.android.ugc.tiktok.lite.R;

public final class BottomEdgeLayout implements FloatWindowLayoutStrategy {
    public final int margin;

    public final int getResId() {
        return R.id.mek;
    }

    public BottomEdgeLayout() {
        this.margin = (int) DisplayUtils3.dpToPx(6.0F);
    }

    public final void attach(ConstraintFloatWindowLayout layout) {
    }

    public final void applyConstraints(int edgePosition, int layoutId, View targetView) {
        ConstraintSetHelper helper = new ConstraintSetHelper(targetView);
        helper.clear(1);
        helper.clear(3);
        helper.clear(2);
        helper.clear(4);

        if (edgePosition == R.id.mem || edgePosition == R.id.mej) {
            // layoutId 3 or 4 ties side 2 of the view to side 1 of mej, and any other value ties
            // side 1 to side 2. Below, layoutId 2 or 4 aligns side 4, so layoutId 4 uses sides 2
            // and 4.
            if (layoutId == 3 || layoutId == 4) {
                helper.connect(2, R.id.mej, 1, this.margin);
            } else {
                helper.connect(1, R.id.mej, 2, this.margin);
            }

            if (layoutId == 2 || layoutId == 4) {
                helper.connect(4, R.id.mej, 4, 0);
            } else {
                helper.connect(3, R.id.mej, 3, 0);
            }
        }
    }
}
