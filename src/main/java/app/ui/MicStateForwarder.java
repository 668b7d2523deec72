/*
 * Passes each mic state change straight to the owner's micController, reading that controller from
 * the owner on every call.
 */
package app.ui;

public final class MicStateForwarder implements MessageBlocker {
    public final AudioOwner owner;

    @Override
    public final void onMicStateChanged(boolean z) {
        this.owner.micController.setMicEnabled(z);
    }

    public MicStateForwarder(AudioOwner audioOwner) {
        this.owner = audioOwner;
    }
}
