/*
 * Predicate singleton that accepts only ListChangeEvent instances, used to filter status stream
 * events.
 */
package app.ui;

public final class CarouselEffectFilter<T> implements Predicate2 {

    public static final CarouselEffectFilter INSTANCE = new CarouselEffectFilter();

    @Override
    public final boolean test(Object obj) {
        return obj instanceof ListChangeEvent;
    }
}
