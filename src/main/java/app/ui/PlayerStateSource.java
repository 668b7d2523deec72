package app.ui;

public interface PlayerStateSource extends Releasable2, PlayerGate, PlayerControl {
    /**
     * A releasable, gated player control with an event type and a state id.
     */
    String getEventType();

    String getStateId();
}
