/*
 * Stateless singleton mapper that wraps each value it receives with Optional.of.
 */
package app.ui;

public final class OptionalWrapperB<T, R> implements ResultMapper4 {
    public static final OptionalWrapperB INSTANCE = new OptionalWrapperB<>();

    @Override
    public final Object apply(Object obj) {
        return Optional.of(obj);
    }
}
