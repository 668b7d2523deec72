/*
 * Stateless singleton mapper that wraps each value it receives with Optional.of.
 */
package app.ui;

public final class OptionalWrapperA<T, R> implements ResultMapper4 {
    public static final OptionalWrapperA INSTANCE = new OptionalWrapperA<>();

    @Override
    public final Object apply(Object obj) {
        return Optional.of(obj);
    }
}
