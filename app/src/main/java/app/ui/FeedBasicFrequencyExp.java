/*
 * Reads feed_basic_frequency_exp once at class initialization, with 1 passed beside the key.
 */
package app.ui;

public final class FeedBasicFrequencyExp {

    public static final int value = SettingsManager2.getPrimaryProvider().getInt(31744, 1, "feed_basic_frequency_exp", true);
}
