/*
 * Singleton property reference for ChatFlagState's isLoading; get returns the loading field of the
 * given state object as an Object.
 */
package app.ui;

public final class ProgressLoadingProperty extends PropertyAccessorReference {
    public static final ProgressLoadingProperty INSTANCE = new ProgressLoadingProperty();

    public ProgressLoadingProperty() {
        super(ChatFlagState.class, "isLoading", "isLoading()Z", 0);
    }

    @Override
    public final Object get(Object o) {
        return ((ChatFlagState) o).loading;
    }
}
