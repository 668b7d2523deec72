/*
 * Singleton property reference exposing the commentCountState of an InteractionSyncViewModelState
 * as a CommentCountState.
 */
package app.ui;

import com.ss.android.ugc.now.interaction.api.InteractionSyncViewModelState;

public final class CommentCountStateProperty extends PropertyReference3 {
    public static final CommentCountStateProperty INSTANCE = new CommentCountStateProperty();

    public CommentCountStateProperty() {
        super(InteractionSyncViewModelState.class, "commentCountState", "getCommentCountState()Lcom/ss/android/ugc/now/interaction/api/CommentCountState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads through getCommentCountState(), the same getter the descriptor names, rather than
        // the field.
        return ((InteractionSyncViewModelState) obj).getCommentCountState();
    }
}
