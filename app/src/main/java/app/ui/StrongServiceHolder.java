/*
 * Keeps a strong reference to the given service and returns that same instance from every
 * getService call.
 */
package app.ui;

public final class StrongServiceHolder<T> implements ServiceHolder11<T> {
    public final T value;

    public StrongServiceHolder(T service) {
        this.value = service;
    }

    @Override
    public final T getService() {
        return this.value;
    }
}
