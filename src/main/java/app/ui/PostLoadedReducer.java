/*
 * Reducer that puts the captured SpacePost, wrapped in a ResultHolder, into the second slot of a
 * DetailViewState copy; the detail response handler applies it after it stores the loaded post.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;

import kotlin.jvm.functions.Function1;

public final class PostLoadedReducer extends LambdaBase implements Function1 {
    public final SpacePost post;

    public PostLoadedReducer(SpacePost post) {
        super(1);
        this.post = post;
    }

    @Override
    public final Object invoke(Object obj) {
        DetailViewState state = (DetailViewState) obj;
        state = DetailViewState.copy(state, null, new ResultHolder<>(this.post), null, null, null, null, null, null, null, null,
                4091);
        return state;
    }
}
