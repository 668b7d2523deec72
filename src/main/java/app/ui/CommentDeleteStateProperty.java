/*
 * Singleton property reference exposing the commentDeleteState of an InteractionSyncViewModelState
 * as a CommentDeleteState.
 */
package app.ui;

import com.ss.android.ugc.now.interaction.api.InteractionSyncViewModelState;

public final class CommentDeleteStateProperty extends PropertyReference3 {
    public static final CommentDeleteStateProperty INSTANCE = new CommentDeleteStateProperty();

    public CommentDeleteStateProperty() {
        super(InteractionSyncViewModelState.class, "commentDeleteState", "getCommentDeleteState()Lcom/ss/android/ugc/now/interaction/api/CommentDeleteState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads through getCommentDeleteState(), the same getter the descriptor names, rather than
        // the field.
        return ((InteractionSyncViewModelState) obj).getCommentDeleteState();
    }
}
