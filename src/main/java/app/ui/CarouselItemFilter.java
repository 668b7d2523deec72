/*
 * Predicate singleton passing only ListChangeEvent objects; the component's onCreate applies it
 * before EffectItemMapper.
 */
package app.ui;

public final class CarouselItemFilter<T> implements Predicate2 {

    public static final CarouselItemFilter INSTANCE = new CarouselItemFilter();

    @Override
    public final boolean test(Object obj) {
        return obj instanceof ListChangeEvent;
    }
}
