/*
 * Update action carrying one time in milliseconds as a long, fixed at construction.
 */
package app.ui;

public final class DurationAction extends BaseUpdateAction {
    public final long timeMs;

    public DurationAction(long timeMs) {
        this.timeMs = timeMs;
    }
}
