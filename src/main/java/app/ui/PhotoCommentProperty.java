/*
 * Property reference to SearchPhotoCommentState.comment that passes the property name and getter
 * signature to its base class. Its get casts the receiver and returns the field.
 */
package app.ui;

public final class PhotoCommentProperty extends PropertyAccessorReference {

    public static final PhotoCommentProperty INSTANCE = new PhotoCommentProperty();

    public PhotoCommentProperty() {
        super(SearchPhotoCommentState.class, "comment", "getComment()Lcom/ss/android/ugc/aweme/comment/model/Comment;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((SearchPhotoCommentState) obj).comment;
    }
}
