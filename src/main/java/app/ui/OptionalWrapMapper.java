/*
 * Stateless singleton Mapper that wraps each input with OptionalHolder.of and returns the wrapper.
 */
package app.ui;

public final class OptionalWrapMapper<T, R> implements Mapper {
    public static final OptionalWrapMapper INSTANCE = new OptionalWrapMapper<>();

    @Override
    public final Object apply(Object obj) {
        return OptionalHolder.of(obj);
    }
}
