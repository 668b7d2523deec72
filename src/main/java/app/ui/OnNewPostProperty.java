/*
 * Singleton property reference that reads the onNewPost field of a CommentBuilder, giving _18oh
 * the owner class, name and JVM getter signature.
 */
package app.ui;

import X._18oh;

/**
 * Property reference to CommentBuilder's onNewPost.
 */
public final class OnNewPostProperty extends _18oh {

    public static final OnNewPostProperty INSTANCE = new OnNewPostProperty();

    public OnNewPostProperty() {
        super(CommentBuilder.class, "onNewPost", "getOnNewPost()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // Any receiver other than a CommentBuilder fails here with ClassCastException.
        CommentBuilder builder = (CommentBuilder) receiver;
        return builder.onNewPost;
    }
}
