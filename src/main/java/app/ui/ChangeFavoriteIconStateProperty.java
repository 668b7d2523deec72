/*
 * Kotlin property reference whose get casts its argument to CarouselBottomFuncStates and returns
 * that state's changeFavoriteIcon boolean, boxed.
 */
package app.ui;

public final class ChangeFavoriteIconStateProperty extends PropertyReference1Impl {
    public static final ChangeFavoriteIconStateProperty INSTANCE = new ChangeFavoriteIconStateProperty();

    public ChangeFavoriteIconStateProperty() {
        super(CarouselBottomFuncStates.class, "changeFavoriteIcon", "getChangeFavoriteIcon()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CarouselBottomFuncStates) obj).changeFavoriteIcon;
    }
}
