/*
 * Takes a map of FollowStateEvent values keyed by uid. When the current repost item's user has an
 * entry, it maps that entry through AffinityMapper into the cell's affinityState. The user is read
 * from the item's uiState; a null user looks up the null key, and a missing item or entry leaves
 * affinityState unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.upvote.detail.replypanel.list.BaseRepostCell;

import java.util.Map;

import kotlin.Unit;

public final class RepostCellUserMapCallback implements MapCallback {
    public final BaseRepostCell<RepostListItem> cell;

    public RepostCellUserMapCallback(BaseRepostCell<RepostListItem> baseRepostCell) {
        this.cell = baseRepostCell;
    }

    @Override
    public final Unit onComplete(Map map) {
        RepostListItem repostListItem = (RepostListItem) this.cell.getItem();
        if (repostListItem != null) {
            User user = repostListItem.uiState.user;
            FollowStateEvent followStateEvent = (FollowStateEvent) map.get(user != null ? user.getUid() : null);
            if (followStateEvent != null) {
                this.cell.affinityState = AffinityMapper.map(followStateEvent);
            }
        }
        return Unit.INSTANCE;
    }
}
