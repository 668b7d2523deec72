/*
 * An interface constant, computed once, that is true only when preload_gather_mode reads exactly
 * 1.
 */
package app.ui;

public interface PreloadGatherModeFlag {

    boolean enabled = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "preload_gather_mode", true) == 1;
}
