/*
 * Exposes the flag produced by EcomSaasSwitchReader, held in a LazyValue, and isEnabled unboxes it
 * to a boolean.
 */
package app.ui;

public final class MonsterPluginGate {
    public static final LazyValue enabledLazy = LazyFactory2.create(new EcomSaasSwitchReader());

    public static boolean isEnabled() {
        return ((Boolean) enabledLazy.getValue()).booleanValue();
    }
}
