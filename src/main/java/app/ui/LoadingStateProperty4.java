/*
 * Property reference that reads the boolean loadingState of an AuthState, boxed to a Boolean,
 * through one shared INSTANCE.
 */
package app.ui;

public final class LoadingStateProperty4 extends PropertyReference {
    public static final LoadingStateProperty4 INSTANCE = new LoadingStateProperty4();

    public LoadingStateProperty4() {
        super(AuthState.class, "loadingState", "getLoadingState()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((AuthState) obj).loadingState);
    }
}
