/*
 * Reads feed_cur_view_holder_optimize once at class initialization, with 0 passed beside the key.
 */
package app.ui;

public final class FeedCurViewHolderOptimize {

    public static final int value = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "feed_cur_view_holder_optimize", true);
}
