/*
 * Immutable event carrying an int type; the no-argument constructor uses 0.
 */
package app.ui;

public final class BoostEvent {
    public final int eventType;

    public BoostEvent() {
        this(0);
    }

    public BoostEvent(int i) {
        this.eventType = i;
    }
}
