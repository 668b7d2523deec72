package app.ui;

/**
 * Property reference for LoadingStateHolder2.isLoading. get returns the loading field.
 */
public final class LoadingProperty3 extends PropertyAccessorReference {
    public static final LoadingProperty3 INSTANCE = new LoadingProperty3();

    public LoadingProperty3() {
        super(LoadingStateHolder2.class, "isLoading", "isLoading()Z", 0);
    }

    @Override
    public final Object get(Object o) {
        return ((LoadingStateHolder2) o).loading;
    }
}
