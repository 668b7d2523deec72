/*
 * Reducer over PostListState that returns a copy whose second argument is a new OneShot wrapping
 * the captured SpacePost; the other arguments are null and the mask is handed to copyWith.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;

import kotlin.jvm.functions.Function1;

public final class PostStateUpdate extends Lambda implements Function1 {
    public final SpacePost post;

    public PostStateUpdate(SpacePost post) {
        // super(1) sets the function's arity to one.
        super(1);
        this.post = post;
    }

    @Override
    public final Object invoke(Object state) {
        return PostListState.copyWith((PostListState) state, null, new OneShot<>(this.post), null, null, null, null, null, null, null, null, null, null, 8187);
    }
}
