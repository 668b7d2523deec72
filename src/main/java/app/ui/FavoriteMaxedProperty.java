/*
 * Property accessor for FavoriteGiftState.favoriteMaxed, registered with a getter signature whose
 * return type is DisplayToast. get casts the receiver and returns the field directly.
 */
package app.ui;

/**
 * 收藏已满属性代理
 */
public final class FavoriteMaxedProperty extends PropertyAccessor {
    public static final FavoriteMaxedProperty INSTANCE = new FavoriteMaxedProperty();

    public FavoriteMaxedProperty() {
        super(FavoriteGiftState.class, "favoriteMaxed",
                "getFavoriteMaxed()Lcom/bytedance/android/livesdk/gift/base/business/dialog/v2/favorite/DisplayToast;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((FavoriteGiftState) receiver).favoriteMaxed;
    }
}
