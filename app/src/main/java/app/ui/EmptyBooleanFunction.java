package app.ui;

public final class EmptyBooleanFunction<T1, T2, R> implements BiFunction2 {
    /**
     * Shared stateless instance: apply ignores both arguments and always returns true.
     */
    public static final EmptyBooleanFunction INSTANCE = new EmptyBooleanFunction();

    @Override
    public final Object apply(Object obj, Object obj2) {
        return true;
    }
}
