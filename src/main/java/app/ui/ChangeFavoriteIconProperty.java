/*
 * Kotlin property reference that reads the boolean changeFavoriteIcon field of a
 * BottomTabWidgetStates, for places that expect a one-argument property getter.
 */
package app.ui;

public final class ChangeFavoriteIconProperty extends PropertyReference1Impl {
    public static final ChangeFavoriteIconProperty INSTANCE = new ChangeFavoriteIconProperty();

    public ChangeFavoriteIconProperty() {
        super(BottomTabWidgetStates.class, "changeFavoriteIcon", "getChangeFavoriteIcon()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BottomTabWidgetStates) obj).changeFavoriteIcon;
    }
}
