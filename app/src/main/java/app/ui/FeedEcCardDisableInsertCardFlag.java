/*
 * Holds the boolean setting feed_ec_card_disable_insert_card, fetched once when the class
 * initializes and fixed afterward.
 */
package app.ui;

public final class FeedEcCardDisableInsertCardFlag {
    public static final boolean enabled;

    static {
        enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744,
                "feed_ec_card_disable_insert_card", true, false);
    }
}
