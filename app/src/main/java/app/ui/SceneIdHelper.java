/*
 * Returns the host's fully qualified runtime class name; each scene here uses it as its ID.
 */
package app.ui;

public final class SceneIdHelper {
    public static String getSceneClassName(PopupHost5 host) {
        return host.getClass().getName();
    }
}
