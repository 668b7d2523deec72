/*
 * Singleton Mapper with no state that turns every value into OptionalHolder.of(value).
 */
package app.ui;

public final class OptionalWrapMapperC<T, R> implements Mapper {
    public static final OptionalWrapMapperC INSTANCE = new OptionalWrapMapperC<>();

    @Override
    public final Object apply(Object obj) {
        return OptionalHolder.of(obj);
    }
}
