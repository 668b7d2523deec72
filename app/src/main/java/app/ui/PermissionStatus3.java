/*
 * Exposes a channel's code, its grant state and a settable connected flag.
 */
package app.ui;

public interface PermissionStatus3 {
    Integer getCode();

    boolean isConnected();

    boolean isGranted();

    void setConnected(boolean connected);
}
