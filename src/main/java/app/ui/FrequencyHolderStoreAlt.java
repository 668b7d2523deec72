/*
 * Wraps one PhotoAddedEvent as a TuxSwitchState by keeping a reference to it.
 */
package app.ui;

public final class FrequencyHolderStoreAlt implements TuxSwitchState {
    public final PhotoAddedEvent source;

    public FrequencyHolderStoreAlt(PhotoAddedEvent photoAddedEvent) {
        this.source = photoAddedEvent;
    }
}
