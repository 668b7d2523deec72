/*
 * Property accessor that reads the favoriteCount string from a CollectedResult passed as a plain
 * Object.
 */
package app.ui;

public final class FavoriteCountGetter extends PropertyAccessor {
    public static final FavoriteCountGetter INSTANCE = new FavoriteCountGetter();

    public FavoriteCountGetter() {
        super(CollectedResult.class, "favoriteCount", "getFavoriteCount()Ljava/lang/String;", 0);
    }

    @Override public final Object get(Object obj) {
        return ((CollectedResult) obj).favoriteCount;
    }
}
