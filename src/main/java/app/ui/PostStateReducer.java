/*
 * Reducer for CategoryListState: returns CategoryListState.copy with the captured SpacePost,
 * wrapped in a ResultHolder, in the second slot, null in the remaining slots and a fixed int.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;

import kotlin.jvm.functions.Function1;

public final class PostStateReducer extends LambdaBase implements Function1 {
    public final SpacePost post;

    public PostStateReducer(SpacePost post) {
        super(1);
        this.post = post;
    }

    @Override
    public final Object invoke(Object obj) {
        CategoryListState state = (CategoryListState) obj;
        state = CategoryListState.copy(state, null, new ResultHolder<>(this.post), null, null, null, null, null, null, null, null, null,
                8187);
        return state;
    }
}
