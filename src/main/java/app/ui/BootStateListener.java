/*
 * Receives startup state transitions and raw payloads, exposes an enabled flag and config, and is
 * told when boot finishes.
 */
package app.ui;

public interface BootStateListener {
    boolean isEnabled();
    ConfigHolder123 getConfig();
    void onStateChanged(StartupState oldState, StartupState newState);
    void onPayload(byte[] payload);
    void setEnabled(boolean enabled);
    void onBootFinish();
}
