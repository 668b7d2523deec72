/*
 * Singleton read-only property reference that returns the comment publish state of an
 * InteractionSyncViewModelState.
 */
package app.ui;

import com.ss.android.ugc.now.interaction.api.InteractionSyncViewModelState;

public final class CommentPublishStateReference extends ReadOnlyPropertyRef {
    public static final CommentPublishStateReference INSTANCE = new CommentPublishStateReference();

    public CommentPublishStateReference() {
        // Passes the owner class, property name and getter signature; get fails with a cast error
        // for other types.
        super(InteractionSyncViewModelState.class, "commentPublishState", "getCommentPublishState()Lcom/ss/android/ugc/now/interaction/api/CommentPublishState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((InteractionSyncViewModelState) obj).getCommentPublishState();
    }
}
