/*
 * Function that maps an InteractionSyncViewModelState to a copy whose likeState is rebuilt from
 * the captured count, liked flag, pending flag and id. The comment states, user and active post
 * carry over.
 */
package app.ui;

import com.ss.android.ugc.now.interaction.api.InteractionSyncViewModelState;
import com.ss.android.ugc.now.interaction.api.LikeState;

import kotlin.jvm.functions.Function1;

public final class LikeStateUpdater extends LambdaBase implements Function1 {
    public final String likeId;
    public final long likeCount;
    public final boolean pending;
    public final boolean liked;

    public LikeStateUpdater(long newLikeCount, boolean isLiked, boolean isPending, String targetLikeId) {
        super(1);
        this.likeCount = newLikeCount;
        this.liked = isLiked;
        this.pending = isPending;
        this.likeId = targetLikeId;
    }

    @Override
    public final Object invoke(Object obj) {
        InteractionSyncViewModelState interactionSyncViewModelState = (InteractionSyncViewModelState) obj;
        // Arguments keep their constructor order, e.g. (12, true, false, "p1") gives LikeState(12,
        // true, false, "p1").
        LikeState likeState = new LikeState(this.likeCount, this.liked, this.pending, this.likeId);
        interactionSyncViewModelState.getClass();
        // The second copy argument is passed as null instead of the current value.
        return interactionSyncViewModelState.copy(likeState, null, interactionSyncViewModelState.commentCountState, interactionSyncViewModelState.commentPublishState, interactionSyncViewModelState.commentDeleteState, interactionSyncViewModelState.commentLatestState, interactionSyncViewModelState.user, interactionSyncViewModelState.activePost);
    }
}
