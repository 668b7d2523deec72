/*
 * Builds a lookup table from RelationType ordinals to fixed case numbers 1 to 6.
 */
package app.ui;

public final class RelationTypeSwitchMap {
    // Maps each RelationType ordinal to its switch case index
    public static final int[] $SwitchMap$app$ui$RelationType;

    static {
        // The table is sized from the enum's current constants, and any unlisted constant keeps
        // the default 0. Example: FOLLOWED maps to 3 whatever its ordinal is.
        int[] map = new int[RelationType.values().length];
        try {
            map[RelationType.MATCHED_FRIENDS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[RelationType.FOLLOWING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[RelationType.FOLLOWED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[RelationType.NONE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[RelationType.REQUESTED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[RelationType.FRIENDS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$RelationType = map;
    }
}
