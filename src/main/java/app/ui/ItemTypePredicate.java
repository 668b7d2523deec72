/*
 * Returns true only for a StickerSelectEvent instance; null and every other type give false.
 */
package app.ui;

// Predicate for checking item type (StickerSelectEvent)
public final class ItemTypePredicate<T> implements EventPredicate<T> {
    
    public static final ItemTypePredicate<?> INSTANCE = new ItemTypePredicate<>();
    
    @Override
    public boolean test(T item) {
        return item instanceof StickerSelectEvent;
    }
}
