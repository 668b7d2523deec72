/*
 * Property reference to SearchPhotoCommentState.isShowAssem whose get casts the receiver and boxes
 * the boolean field as a Boolean.
 */
package app.ui;

public final class IsShowAssemProperty extends PropertyAccessorReference {

    public static final IsShowAssemProperty INSTANCE = new IsShowAssemProperty();

    public IsShowAssemProperty() {
        super(SearchPhotoCommentState.class, "isShowAssem", "isShowAssem()Z", 0);
    }

    @Override
    public Object get(Object obj) {
        return Boolean.valueOf(((SearchPhotoCommentState) obj).isShowAssem);
    }
}
