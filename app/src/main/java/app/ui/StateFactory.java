package app.ui;

/**
 * Makes a holder of one value that can be read and set.
 */
public final class StateFactory {
    public static <T> MutableValueHolder<T> createState(T initial) {
        return new MutableValueHolder<T>() {
            public T value = initial;

            @Override
            public T getValue() {
                return value;
            }

            @Override
            public void setValue(T t) {
                value = t;
            }
        };
    }
}
