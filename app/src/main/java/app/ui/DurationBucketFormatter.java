/*
 * Maps a duration in milliseconds to a half-open range label, with the lower bound included and
 * the upper bound excluded. For example, 45000 passes every earlier check and gets "[30s, 1min)".
 */
package app.ui;

public final class DurationBucketFormatter {

    public static String formatDurationRange(long value) {
        String label;
        // Negative values get their own bucket, and any value at or above 3600000 gets the
        // open-ended top label.
        if (value < 0L) {
            label = "[-\u221e, 0)";
        } else if (value < 5000L) {
            label = "[0, 5s)";
        } else if (value < 12000L) {
            label = "[5s, 12s)";
        } else if (value < 30000L) {
            label = "[12s, 30s)";
        } else if (value < 60000L) {
            label = "[30s, 1min)";
        } else if (value < 180000L) {
            label = "[1min, 3min)";
        } else if (value < 900000L) {
            label = "[3min, 15min)";
        } else if (value < 1800000L) {
            label = "[15min, 0.5h)";
        } else if (value < 3600000L) {
            label = "[0.5h, 1h)";
        } else {
            label = "[1h, +\u221e)";
        }

        return label;
    }
}
