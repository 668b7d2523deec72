/*
 * Property reference to SearchPhotoCommentState.curAwemeState that passes the property name and
 * getter signature to its base class. Its get casts the receiver and reads the field directly.
 */
package app.ui;

public final class CurAwemeStateProperty extends PropertyAccessorReference {

    public static final CurAwemeStateProperty INSTANCE = new CurAwemeStateProperty();

    public CurAwemeStateProperty() {
        super(SearchPhotoCommentState.class, "curAwemeState", "getCurAwemeState()Lcom/ss/android/ugc/aweme/search/pages/result/common/searchcomment/model/SearchOutReachAwemeUIState;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((SearchPhotoCommentState) obj).curAwemeState;
    }
}
