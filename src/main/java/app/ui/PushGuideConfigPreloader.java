/*
 * Touching INSTANCE runs a one-time static read of the push guide close-count limit and show-up
 * interval. Both values are discarded, so the read matters only for the failures it reports.
 */
package app.ui;

public final class PushGuideConfigPreloader {
    public static final PushGuideConfigPreloader INSTANCE = new PushGuideConfigPreloader();

    static {
        // Reads the push guide settings; a missing value is reported
        try {
            SettingsProvider provider = SettingsProvider.INSTANCE;
            // intValue on a null value throws, and the catch logs it.
            provider.settings.getPushGuideInfo().getCloseCountLimit().intValue();
            provider.settings.getPushGuideInfo().getShowupInterval().intValue();
        } catch (Exception e) {
            ViewUtils5.logException((Throwable) e);
        }

    }
}
