/*
 * Single shared property reference for SpaceFeedPostState.newPost. get casts the receiver and
 * returns that AssemEvent field.
 */
package app.ui;

public final class DetailNewPostRefThird extends PropertyReference3 {
    public final static DetailNewPostRefThird instance = new DetailNewPostRefThird();
    public DetailNewPostRefThird() {
        super(SpaceFeedPostState.class, "newPost", "getNewPost()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
    @Override
    public final Object get(Object obj) {
        return ((SpaceFeedPostState)obj).newPost;
    }
}
