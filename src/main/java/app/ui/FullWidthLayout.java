/*
 * Layout strategy with id R.id.mem. When targetId is mej or mek, applyConstraints ties sides 1, 3
 * and 4 of the view to the same sides of R.id.mej with no margin. When targetId is mem, it clears
 * all four sides. For any other id it leaves the view untouched. attach does nothing.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.game.broadcast.bgbroadcast.ConstraintFloatWindowLayout;
import com.ss.android.ugc.tiktok.lite.R;

public final class FullWidthLayout implements FloatWindowLayoutStrategy {
    public final int getResId() {
        return R.id.mem;
    }

    public final void attach(ConstraintFloatWindowLayout layout) {
    }

    public final void applyConstraints(int targetId, int anchorId, View view) {
        ConstraintSetHelper helper = new ConstraintSetHelper(view);
        if (targetId != R.id.mej && targetId != R.id.mek) {
            if (targetId == R.id.mem) {
                helper.clear(1);
                helper.clear(3);
                helper.clear(2);
                helper.clear(4);
            }
        } else {
            helper.connect(1, R.id.mej, 1, 0);
            helper.connect(3, R.id.mej, 3, 0);
            helper.connect(4, R.id.mej, 4, 0);
        }
    }
}
