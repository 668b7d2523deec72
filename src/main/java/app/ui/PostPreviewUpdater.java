package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;

import kotlin.jvm.functions.Function1;

public final class PostPreviewUpdater extends LambdaBase implements Function1 {
    public final SpacePost post;
    public PostPreviewUpdater(SpacePost post) {
        // The value 1 passed up is the function's arity; the instance is used as a state reducer.
        super(1);
        this.post = post;
    }
    // Copies the state, replacing only the second field with the given post.
    @Override public final Object invoke(Object p1) {
        return SpaceFeedPostState.copy((SpaceFeedPostState) p1, null, new ResultHolder<>(this.post), null, null, null, null, null, null, null, null, null, null, 8187);
    }
}
