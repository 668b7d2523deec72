/*
 * HitTester that delegates hit() to FollowFeedCombineOptimizeExpObject.INSTANCE.isHit() with no
 * extra logic.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.FollowFeedCombineOptimizeExpObject;

public final class FollowFeedCombineHit implements HitTester {
    @Override
    public final boolean hit() {
        return FollowFeedCombineOptimizeExpObject.INSTANCE.isHit();
    }
}
