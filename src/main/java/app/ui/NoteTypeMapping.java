/*
 * Fills a table indexed by ItemType ordinal that maps NORMAL to 1 and GIFT to 2, while any other
 * item type reads 0.
 */
package app.ui;

public final class NoteTypeMapping {
    public static final int[] itemTypeMap;

    static {
        int[] itemTypes = new int[ItemType.values().length];
        try {
            itemTypes[ItemType.NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            itemTypes[ItemType.GIFT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        itemTypeMap = itemTypes;
    }
}
