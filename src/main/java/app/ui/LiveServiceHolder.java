/*
 * Exposes one shared LiveServiceStatus through a static final field created at class load.
 */
package app.ui;

public final class LiveServiceHolder {
    public static final LiveServiceStatus status = new LiveServiceStatus();
}
