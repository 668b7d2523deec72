/*
 * Receives a map of follow state events keyed by uid. If there is an event for the current row's
 * upvote user, it stores the AffinityMapper result in the cell's pendingFlag. A missing item or
 * missing entry leaves pendingFlag as it was, and a null user leads to a lookup with a null key.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.upvote.detail.panel.UpvotePanelListCell;

import java.util.Map;

import kotlin.Unit;

public final class PanelFollowUserMapCallback implements MapCallback {
    public final UpvotePanelListCell cell;

    public PanelFollowUserMapCallback(UpvotePanelListCell upvotePanelListCell) {
        this.cell = upvotePanelListCell;
    }

    @Override
    public final Unit onComplete(Map map) {
        UpvotePanelListItem upvotePanelListItem = (UpvotePanelListItem) this.cell.getItem();
        if (upvotePanelListItem != null) {
            User user = upvotePanelListItem.upvote.getUser();
            FollowStateEvent followStateEvent = (FollowStateEvent) map.get(user != null ? user.getUid() : null);
            if (followStateEvent != null) {
                this.cell.pendingFlag = AffinityMapper.map(followStateEvent);
            }
        }
        return Unit.INSTANCE;
    }
}
