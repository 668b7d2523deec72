/*
 * Reads the optimize_hookmainassetv2 boolean once, when the class initializes.
 */
package app.ui;

public final class HookMainAssetV2Flag {

    public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "optimize_hookmainassetv2", true, false);
}
