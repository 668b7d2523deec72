/*
 * Shared property reference that reads the comment field of an AssemState; the constructor passes
 * the owner class, property name and getter signature upward.
 */
package app.ui;

public final class CommentProperty extends PropertyRef {
    public static final CommentProperty INSTANCE = new CommentProperty();

    public CommentProperty() {
        super(AssemState.class, "comment", "getComment()Lcom/ss/android/ugc/aweme/comment/model/Comment;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AssemState) obj).comment;
    }
}
