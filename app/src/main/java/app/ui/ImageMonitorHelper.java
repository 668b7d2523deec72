/*
 * Exposes one shared instance of a class with no members.
 */
package app.ui;

public final class ImageMonitorHelper {
    public static final ImageMonitorHelper INSTANCE = new ImageMonitorHelper();
}
