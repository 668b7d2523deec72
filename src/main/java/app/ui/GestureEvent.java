/*
 * Base for gesture events; each one carries the GestureType naming its kind.
 */
package app.ui;

public abstract class GestureEvent {
    public final GestureType kind;

    public GestureEvent(GestureType kind) {
        this.kind = kind;
    }
}
