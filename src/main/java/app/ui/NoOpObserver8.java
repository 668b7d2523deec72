package app.ui;

/**
 * Ignores every value, so one shared INSTANCE is enough.
 */
public final class NoOpObserver8<T> implements ValueObserver<T> {
    public static final NoOpObserver8 INSTANCE = new NoOpObserver8();

    public NoOpObserver8() {
    }

    @Override
    public final void onChanged(T t) {
    }
}
