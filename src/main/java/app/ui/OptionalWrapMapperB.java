/*
 * Stateless singleton Mapper returning OptionalHolder.of applied to its input.
 */
package app.ui;

public final class OptionalWrapMapperB<T, R> implements Mapper {
    public static final OptionalWrapMapperB INSTANCE = new OptionalWrapMapperB<>();

    @Override
    public final Object apply(Object obj) {
        return OptionalHolder.of(obj);
    }
}
