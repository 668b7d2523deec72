/*
 * Two network modes, online and a local test mode.
 */
package app.ui;

public enum NetworkMode {
    ONLINE_MODE, LOCALTEST_MODE;

    private NetworkMode() {}
}
