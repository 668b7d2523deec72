/*
 * Exposes a boolean flag held in enabledHolder, which is built from FcpMultiGenreSwitchFactory;
 * isEnabled unboxes that value.
 */
package app.ui;

public final class FcpMultiGenreSwitch {
    public static final LazyValue enabledHolder;

    static {
        enabledHolder = LazyFactory.create(new FcpMultiGenreSwitchFactory());
    }

    public static boolean isEnabled() {
        return (Boolean) enabledHolder.getValue();
    }
}
