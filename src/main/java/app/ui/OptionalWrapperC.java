/*
 * Stateless singleton mapper that wraps each value it receives with Optional.of.
 */
package app.ui;

public final class OptionalWrapperC<T, R> implements ResultMapper4 {
    public static final OptionalWrapperC INSTANCE = new OptionalWrapperC<>();

    @Override
    public final Object apply(Object obj) {
        return Optional.of(obj);
    }
}
