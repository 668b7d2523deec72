/*
 * Keeps six long timestamps, each -1 until set, and prints them inside parentheses.
 */
package app.ui;

import static app.ui.LogBuilder.buildAndLog;
import static app.ui.LogBuilder.newBuilder;

public final class PlaybackTimestamps {
    public long first = -1L;
    public long second = -1L;
    public long third = -1L;
    public long fourth = -1L;
    public long fifth = -1L;
    public long sixth = -1L;

    /**
     * Prints first through fifth separated by commas, so a new instance gives (-1,-1,-1,-1,-1).
     */
    @Override
    public String toString() {
        return buildAndLog(newBuilder()
                .append("(")
                .append(first)
                .append(",")
                .append(second)
                .append(",")
                .append(third)
                .append(",")
                .append(fourth)
                .append(",")
                .append(fifth)
                .append(")"));
    }
}
