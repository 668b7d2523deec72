/*
 * Mapper singleton that casts its input to ListChangeEvent and returns its items; any other input
 * type throws ClassCastException.
 */
package app.ui;

public final class EffectItemMapper<T, R> implements ResultMapper4 {

    public static final EffectItemMapper INSTANCE = new EffectItemMapper();

    @Override
    public final Object apply(Object obj) {
        ListChangeEvent event = (ListChangeEvent) obj;
        return event.items;
    }
}
