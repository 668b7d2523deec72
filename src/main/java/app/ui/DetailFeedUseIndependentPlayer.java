/*
 * Fixes the boolean for detail_feed_use_independent_player at class initialization; the final
 * field never rereads the manager.
 */
package app.ui;

public final class DetailFeedUseIndependentPlayer {
    public static final boolean detailFeedUseIndependentPlayer;

    static {
        detailFeedUseIndependentPlayer =
                ExperimentManager
                        .getInstance()
                        .getBooleanValue(31744, "detail_feed_use_independent_player", true, false);
    }
}
