/*
 * Function that maps an InteractionSyncViewModelState to a copy with a new CommentCountState built
 * from the captured count and id. The likeState, comment publish, delete and latest states, user
 * and active post are passed through unchanged.
 */
package app.ui;

import com.ss.android.ugc.now.interaction.api.CommentCountState;
import com.ss.android.ugc.now.interaction.api.InteractionSyncViewModelState;
import com.ss.android.ugc.now.interaction.api.LikeState;

import kotlin.jvm.functions.Function1;

public final class CommentCountUpdater extends LambdaBase implements Function1 {
    public final long count;
    public final String id;

    public CommentCountUpdater(long count, String commentId) {
        super(1);
        this.count = count;
        this.id = commentId;
    }

    @Override
    public final Object invoke(Object obj) {
        InteractionSyncViewModelState interactionSyncViewModelState = (InteractionSyncViewModelState) obj;
        // For example, count 3 and id "c1" give CommentCountState(3, "c1").
        CommentCountState commentCountState = new CommentCountState(this.count, this.id);
        LikeState likeState = interactionSyncViewModelState.likeState;
        interactionSyncViewModelState.getClass();
        // The second copy argument is passed as null instead of the current value.
        return interactionSyncViewModelState.copy(likeState, null, commentCountState, interactionSyncViewModelState.commentPublishState, interactionSyncViewModelState.commentDeleteState, interactionSyncViewModelState.commentLatestState, interactionSyncViewModelState.user, interactionSyncViewModelState.activePost);
    }
}
