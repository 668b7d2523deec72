/*
 * Property accessor that reads favoriteList from a FavoriteGiftState receiver, registered under
 * that name and getter signature; any other receiver type fails the cast.
 */
package app.ui;

/**
 * 收藏列表属性读取
 */
public final class FavoriteListProperty extends PropertyAccessor {
    public static final FavoriteListProperty INSTANCE = new FavoriteListProperty();

    public FavoriteListProperty() {
        super(FavoriteGiftState.class, "favoriteList",
                "getFavoriteList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((FavoriteGiftState) receiver).favoriteList;
    }
}
