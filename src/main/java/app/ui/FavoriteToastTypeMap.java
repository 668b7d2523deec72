/*
 * Builds, once at class load, an array indexed by FavoriteToastType ordinal that maps three
 * constants to case numbers 1 to 3. All other ordinals stay 0.
 */
package app.ui;

// Switch table mapping FavoriteToastType constants to case indices.
public final class FavoriteToastTypeMap {
    public static final int[] $SwitchMap$app$ui$FavoriteToastType;

    static {
        int[] map = new int[FavoriteToastType.values().length];
        // NoSuchFieldError is swallowed, so a constant absent at run time only leaves its slot at
        // 0 instead of failing class setup.
        try {
            map[FavoriteToastType.NO_NET_TOAST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[FavoriteToastType.ENTER_FYP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[FavoriteToastType.FEED_CARD_GUIDE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$FavoriteToastType = map;
    }
}
