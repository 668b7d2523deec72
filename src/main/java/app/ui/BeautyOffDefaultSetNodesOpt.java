/*
 * Returns the boolean creative_tools_beauty_off_as_default_set_nodes_optimization from the primary
 * SettingsProvider, with false as the fallback.
 */
package app.ui;

public final class BeautyOffDefaultSetNodesOpt {
    public static final boolean isBeautyOffDefaultSetNodesOptEnabled() {
        return SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "creative_tools_beauty_off_as_default_set_nodes_optimization", true, false);
    }
}
