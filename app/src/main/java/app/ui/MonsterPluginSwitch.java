package app.ui;

/**
 * Whether the shop's host services are created by the shop plugin's factories (timed and reported)
 * rather than taken from the service registry. The build bundles no such plugin, so the switch is
 * off and the registry serves them.
 */
public final class MonsterPluginSwitch {
    private static final boolean PLUGIN_BUNDLED = false;

    private MonsterPluginSwitch() {
    }

    public static boolean isEnabled() {
        return PLUGIN_BUNDLED;
    }
}
