/*
 * Wraps one PhotoAddedEvent as a TuxSwitchState by keeping a reference to it.
 */
package app.ui;

public final class FrequencyHolderStore implements TuxSwitchState {
    public final PhotoAddedEvent source;

    public FrequencyHolderStore(PhotoAddedEvent photoAddedEvent) {
        this.source = photoAddedEvent;
    }
}
