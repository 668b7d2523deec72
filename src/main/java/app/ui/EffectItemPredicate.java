/*
 * Accepts an event only when it is a StickerSelectEvent; null fails, since instanceof is false for
 * null.
 */
package app.ui;

// Predicate for StickerSelectEvent
public final class EffectItemPredicate<T> implements EventPredicate<T> {
    
    public static final EffectItemPredicate<?> INSTANCE = new EffectItemPredicate<>();
    
    @Override
    public boolean test(T event) {
        return event instanceof StickerSelectEvent;
    }
}
