/*
 * Shared stateless Mapper that maps each input to OptionalHolder.of of that input.
 */
package app.ui;

public final class OptionalWrapMapperD<T, R> implements Mapper {
    public static final OptionalWrapMapperD INSTANCE = new OptionalWrapMapperD<>();

    @Override
    public final Object apply(Object obj) {
        return OptionalHolder.of(obj);
    }
}
