/*
 * Finds the photo stay-time tracker for a feed cell. When the flags report muted, it asks the
 * cell's scope for PhotoModeVHAbility and returns its tracker, or null if the ability is absent.
 * Otherwise it searches the cell hierarchy for the tracker, passing in whether the supervisor is
 * prepared.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.feed.collection.PhotoModeVHAbility;
import com.ss.android.ugc.feed.platform.cell.BaseCellLogicComponent;

public final class PhotoModeAbilityResolver {
    public static final FeedPhotoStayTimeTracker resolveCellAbility(BaseCellLogicComponent baseCellLogicComponent, FeedItemFlags feedItemFlags) {
        if (feedItemFlags.isMuted()) {
            PhotoModeVHAbility photoModeVHAbility = AbilityResolver.getAbility(AbilityResolver.getScope(baseCellLogicComponent), PhotoModeVHAbility.class, null);
            return photoModeVHAbility != null ? photoModeVHAbility.getStayTimeTracker() : null;
        }
        boolean supervisorPrepared = baseCellLogicComponent.checkSupervisorPrepared();
        return (FeedPhotoStayTimeTracker) new LazyValue2(new HierarchyDataFinder(baseCellLogicComponent, FeedPhotoStayTimeTracker.class, null), supervisorPrepared).getValue();
    }
}
