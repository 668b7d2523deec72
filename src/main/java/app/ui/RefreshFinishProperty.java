/*
 * Property reference for FeedState.refreshFinish: the constructor records the owner class, name
 * and getter signature, and get reads the field.
 */
package app.ui;

public final class RefreshFinishProperty extends StatePropertyReference {
    public static final RefreshFinishProperty INSTANCE = new RefreshFinishProperty();

    public RefreshFinishProperty() {
        super(FeedState.class, "refreshFinish", "getRefreshFinish()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FeedState) obj).refreshFinish;
    }
}
