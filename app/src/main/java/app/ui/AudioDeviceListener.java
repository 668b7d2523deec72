/*
 * Callbacks that AudioDevicesUpdateTask fires when headset presence, Bluetooth presence or echo
 * data availability changes.
 */
package app.ui;

public interface AudioDeviceListener {
    void onBluetoothChanged();

    void onWiredHeadsetChanged(boolean connected);

    void onEchoDataEnabled();

    void onEchoDataDisabled();
}
