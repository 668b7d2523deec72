/*
 * Computes its value through the loader on the first getValue and caches it; a null result is not
 * cached, so the loader runs again on the next call.
 */
package app.ui;

public final class LazyValue6<T> implements DeferredValue2<T> {
    public final ValueLoader<T> loader;
    public T value;

    public LazyValue6(ValueLoader<T> loader) {
        super();
        this.loader = loader;
    }

    @Override
    public final boolean isInitialized() {
        return this.value != null;
    }

    @Override
    public final T getValue() {
        if (this.value == null) {
            this.value = this.loader.load();
        }
        return this.value;
    }
}
