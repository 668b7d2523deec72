/*
 * Singleton property reference whose get casts its argument to LoadingState and returns the
 * loading flag as a boxed Boolean.
 */
package app.ui;

public final class LoadingAccessor extends PropertyReference3 {

    public static final LoadingAccessor INSTANCE = new LoadingAccessor();

    public LoadingAccessor() {
        super(LoadingState.class, "isLoading", "isLoading()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((LoadingState) obj).loading;
    }
}
