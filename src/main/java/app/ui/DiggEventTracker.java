/*
 * An EventTracker that always passes "digg" as the first argument and the caller's tag as the
 * second.
 */
package app.ui;

public final class DiggEventTracker extends EventTracker {
    public DiggEventTracker(String tag) {
        super("digg", tag);
    }
}
