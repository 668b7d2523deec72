/*
 * Singleton property reference for ChatFlagState's isLoading; get returns the loading field of the
 * given state object as an Object.
 */
package app.ui;

public final class DataLoadingProperty extends PropertyAccessorReference {
    public static final DataLoadingProperty INSTANCE = new DataLoadingProperty();

    public DataLoadingProperty() {
        super(ChatFlagState.class, "isLoading", "isLoading()Z", 0);
    }

    @Override
    public final Object get(Object o) {
        return ((ChatFlagState) o).loading;
    }
}
