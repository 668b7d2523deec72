/*
 * Singleton property reference to PostListState.newPost, an AssemEvent. get casts the receiver and
 * returns the field.
 */
package app.ui;

public final class FeedNewPostRef extends PropertyReference3 {
    public final static FeedNewPostRef instance = new FeedNewPostRef();
    public FeedNewPostRef() {
        super(PostListState.class, "newPost", "getNewPost()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
    @Override
    public final Object get(Object obj) {
        return ((PostListState)obj).newPost;
    }
}
