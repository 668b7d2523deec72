/*
 * Enumerates two networks, Wi-Fi and cellular, each carrying a fixed integer code: WIFI is 0 and
 * CELL is 1.
 */
package app.ui;

/**
 * Network type enum.
 */
public enum SwitchNetworkType {
    WIFI(0),
    CELL(1);

    public final int networkType;

    SwitchNetworkType(int type) {
        this.networkType = type;
    }
}
