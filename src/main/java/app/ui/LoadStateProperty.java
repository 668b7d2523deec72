/*
 * Singleton accessor for InviteListState.loadState, typed InviteListLoadStatus by descriptor; get
 * returns the field from the receiver cast to InviteListState.
 */
package app.ui;

public final class LoadStateProperty extends _18oh {
    public static final LoadStateProperty INSTANCE = new LoadStateProperty();
    public LoadStateProperty() {
        super(InviteListState.class, "loadState", "getLoadState()Lcom/ss/android/ugc/aweme/notification/aggregate/InviteListLoadStatus;", 0);
    }

    @Override
    public final Object get(Object instance) {
        return ((InviteListState) instance).loadState;
    }
}
