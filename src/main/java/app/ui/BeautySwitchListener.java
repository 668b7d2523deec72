/*
 * Reacts to the switch by notifying the components' listener if one is set, disabling the state
 * view while the switch is on, and setting the repository's recording flag to the switch state. It
 * repeats the steps the holder's bind runs for the initial state.
 */
package app.ui;

public final class BeautySwitchListener implements BeautySwitchCallback {
    public final BeautySwitchViewHolder owner;

    public BeautySwitchListener(BeautySwitchViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onSwitchChanged(boolean isOn) {
        BeautyPanelComponents components = owner.components;
        BeautyPanelListener listener = components.listener;
        if (listener != null) {
            listener.onSwitchToggled(isOn);
        }
        components.stateView.setEnabled(!isOn);
        components.repository.setRecording(isOn);
    }
}
