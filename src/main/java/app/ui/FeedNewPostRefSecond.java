/*
 * Shared instance exposing PostListState.newPost as a property reference. get casts its argument,
 * throwing ClassCastException for other types.
 */
package app.ui;

public final class FeedNewPostRefSecond extends PropertyReference3 {
    public final static FeedNewPostRefSecond instance = new FeedNewPostRefSecond();
    public FeedNewPostRefSecond() {
        super(PostListState.class, "newPost", "getNewPost()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
    @Override
    public final Object get(Object obj) {
        return ((PostListState)obj).newPost;
    }
}
