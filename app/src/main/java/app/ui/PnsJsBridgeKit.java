/*
 * Holds static bridge state shared by the handlers: an initialized flag, a services array they
 * scan by interface, and settings.
 */
package app.ui;

public final class PnsJsBridgeKit {

    public static final PnsJsBridgeKit instance = new PnsJsBridgeKit();
    public static boolean isInitialized;

    public static EventMarker[] services;

    public static PnSJSBridgeSettings settings;
}
