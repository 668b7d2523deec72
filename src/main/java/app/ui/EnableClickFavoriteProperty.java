/*
 * Kotlin property reference that reads the boolean enableClickFavorite field of a
 * BottomTabWidgetStates, used as a one-argument getter.
 */
package app.ui;

public final class EnableClickFavoriteProperty extends PropertyReference1Impl {
    public static final EnableClickFavoriteProperty INSTANCE = new EnableClickFavoriteProperty();

    public EnableClickFavoriteProperty() {
        super(BottomTabWidgetStates.class, "enableClickFavorite", "getEnableClickFavorite()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BottomTabWidgetStates) obj).enableClickFavorite;
    }
}
