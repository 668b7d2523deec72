/*
 * Property accessor for FavoriteGiftState.favoriteList, registered with its name and getter
 * signature. get casts the receiver to FavoriteGiftState and returns the field as is.
 */
package app.ui;

/**
 * 收藏列表属性读取
 */
public final class FavoriteListCopyProperty extends PropertyAccessor {
    public static final FavoriteListCopyProperty INSTANCE = new FavoriteListCopyProperty();

    public FavoriteListCopyProperty() {
        super(FavoriteGiftState.class, "favoriteList",
                "getFavoriteList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((FavoriteGiftState) receiver).favoriteList;
    }
}
