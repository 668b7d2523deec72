package app.ui;

/**
 * Ignores every value, so one shared INSTANCE is enough.
 */
public final class NoOpObserverB2<T> implements ValueObserver<T> {
    public static final NoOpObserverB2 INSTANCE = new NoOpObserverB2();

    public NoOpObserverB2() {
    }

    @Override
    public final void onChanged(T t) {
    }
}
