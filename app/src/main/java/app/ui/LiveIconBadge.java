/*
 * Immutable value pair holding a badge count and a flag for showing a dot.
 */
package app.ui;

public final class LiveIconBadge {
    public final int count;
    public final boolean showDot;

    public LiveIconBadge(int count, boolean showDot) {
        this.count = count;
        this.showDot = showDot;
    }
}
