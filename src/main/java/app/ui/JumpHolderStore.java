/*
 * Wraps one NoOpInteraction as a TuxSwitchState by keeping a reference to it.
 */
package app.ui;

public final class JumpHolderStore implements TuxSwitchState {
    public final NoOpInteraction source;

    public JumpHolderStore(NoOpInteraction noOpInteraction) {
        this.source = noOpInteraction;
    }
}
