/*
 * Reports whether an integer setting read from the primary provider, with a default of 0, is
 * nonzero.
 */
package app.ui;

public final class SmartCoverBachSwitch {

    public static final boolean isSmallBachEnabled() {
        return SettingsManager2.getPrimaryProvider().getInt(31744, 0, "publish_smart_cover_small_bach", true) != 0;
    }
}
