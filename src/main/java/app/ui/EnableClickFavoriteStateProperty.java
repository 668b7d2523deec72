/*
 * Kotlin property reference whose get casts its argument to CarouselBottomFuncStates and returns
 * that state's enableClickFavorite boolean, boxed.
 */
package app.ui;

public final class EnableClickFavoriteStateProperty extends PropertyReference1Impl {
    public static final EnableClickFavoriteStateProperty INSTANCE = new EnableClickFavoriteStateProperty();

    public EnableClickFavoriteStateProperty() {
        super(CarouselBottomFuncStates.class, "enableClickFavorite", "getEnableClickFavorite()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CarouselBottomFuncStates) obj).enableClickFavorite;
    }
}
