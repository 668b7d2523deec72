/*
 * Property accessor for the favoriteList field of FavoriteGiftState. The constructor registers the
 * owner class, the name and the getter signature, and get casts the receiver and reads the field
 * directly.
 */
package app.ui;

/**
 * 收藏列表属性读取
 */
public final class FavoriteListAltProperty extends PropertyAccessor {
    public static final FavoriteListAltProperty INSTANCE = new FavoriteListAltProperty();

    public FavoriteListAltProperty() {
        super(FavoriteGiftState.class, "favoriteList",
                "getFavoriteList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((FavoriteGiftState) receiver).favoriteList;
    }
}
