/*
 * Property accessor for the otherList field of FavoriteGiftState, registered with its getter
 * signature; get casts the receiver and reads the field.
 */
package app.ui;

/**
 * 其他列表属性代理
 */
public final class OtherListProperty extends PropertyAccessor {
    public static final OtherListProperty INSTANCE = new OtherListProperty();

    public OtherListProperty() {
        super(FavoriteGiftState.class, "otherList", "getOtherList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((FavoriteGiftState) receiver).otherList;
    }
}
