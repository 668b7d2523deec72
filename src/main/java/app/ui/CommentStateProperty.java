/*
 * Property reference to SearchPhotoCommentState.commentState that passes the property name and
 * getter signature to its base class. Its get casts the receiver and reads the field directly.
 */
package app.ui;

public final class CommentStateProperty extends PropertyAccessorReference {

    public static final CommentStateProperty INSTANCE = new CommentStateProperty();

    public CommentStateProperty() {
        super(SearchPhotoCommentState.class, "commentState", "getCommentState()Lcom/ss/android/ugc/aweme/search/pages/result/common/searchcomment/model/SearchOutReachCommentUIState;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((SearchPhotoCommentState) obj).commentState;
    }
}
