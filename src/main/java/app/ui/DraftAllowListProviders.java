/*
 * Returns the value held by DraftStatsReporter.instance.
 */
package app.ui;

public final class DraftAllowListProviders {

    public static DraftStatsReporter getProvider() {
        return DraftStatsReporter.instance.getValue();
    }
}
