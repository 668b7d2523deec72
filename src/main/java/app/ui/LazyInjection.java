/*
 * Holds a value that the first getValue fetches through ScopedInjector.singleLazyInject using the
 * stored key; a null result is fetched again on each later call.
 */
package app.ui;

public final class LazyInjection<T> {
    public T value;
    public final String key;

    public final T getValue() {
        if (this.value == null) {
            ScopedInjector.INSTANCE.singleLazyInject(this, this.key);
        }
        return this.value;
    }

    public LazyInjection(String str) {
        this.key = str;
    }
}
