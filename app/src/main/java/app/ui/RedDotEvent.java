/*
 * An immutable pair of a red-dot type and its visibility, posted by PageEventTracker.hide.
 */
package app.ui;

public final class RedDotEvent {
    public final RedDotType redDot;
    public final boolean visible;

    public RedDotEvent(RedDotType type, boolean visible) {
        this.redDot = type;
        this.visible = visible;
    }
}
