package app.ui;

/**
 * Ignores both arguments and always returns a boxed 1.
 */
public final class ConstantOneFunction<T1, T2, R> implements BiFunction2 {
    public static final ConstantOneFunction INSTANCE = new ConstantOneFunction();

    @Override
    public final Object apply(Object obj, Object obj2) {
        return 1;
    }
}
