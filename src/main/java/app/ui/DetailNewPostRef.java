/*
 * Singleton property reference to SpaceFeedPostState.newPost, an AssemEvent. get casts the
 * receiver and returns the field.
 */
package app.ui;

public final class DetailNewPostRef extends PropertyReference3 {
    public final static DetailNewPostRef instance = new DetailNewPostRef();
    public DetailNewPostRef() {
        super(SpaceFeedPostState.class, "newPost", "getNewPost()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
    @Override
    public final Object get(Object obj) {
        return ((SpaceFeedPostState)obj).newPost;
    }
}
