/*
 * Property accessor that reads the favoriteCountText string from a FavoriteItemState passed as a
 * plain Object.
 */
package app.ui;

public final class FavoriteCountTextGetter extends PropertyAccessor {
    public static final FavoriteCountTextGetter INSTANCE = new FavoriteCountTextGetter();

    public FavoriteCountTextGetter() {
        super(FavoriteItemState.class, "favoriteCountText", "getFavoriteCountText()Ljava/lang/String;", 0);
    }

    @Override public final Object get(Object obj) {
        return ((FavoriteItemState) obj).favoriteCountText;
    }
}
