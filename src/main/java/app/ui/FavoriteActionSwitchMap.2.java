/*
 * Ordinal-indexed table filled once during static initialization, giving FAVORITE case 1 and
 * UN_FAVORITE case 2. Any other slot stays 0.
 */
package app.ui;

// Maps FavoriteAction ordinals to switch case indices.
public final class FavoriteActionSwitchMap {
    public static final int[] $SwitchMap$X$FavoriteAction;

    static {
        int[] map = new int[FavoriteAction.values().length];
        try {
            map[FavoriteAction.FAVORITE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[FavoriteAction.UN_FAVORITE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$FavoriteAction = map;
    }
}
