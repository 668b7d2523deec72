/*
 * Singleton property accessor that reads the current Aweme from a CommentListState passed as an
 * untyped object.
 */
package app.ui;

public final class CurAwemeProperty extends PropertyAccessor {
    public static final CurAwemeProperty instance = new CurAwemeProperty();

    @Override
    public final Object get(Object obj) {
        return ((CommentListState) obj).curAweme;
    }

    public CurAwemeProperty() {
        super(CommentListState.class, "curAweme", "getCurAweme()Lcom/ss/android/ugc/aweme/feed/model/Aweme;", 0);
    }
}
