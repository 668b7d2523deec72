package app.ui;

/**
 * Casts the accepted value to Number and calls intValue, then throws a NullPointerException.
 */
public final class IntValueConsumer<T> implements ValueAcceptor {
    @Override
    public void accept(Object num) {
        ((Number) num).intValue();
        throw null;
    }
}
