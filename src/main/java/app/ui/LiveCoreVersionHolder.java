/*
 * Keeps one shared LiveCoreVersion in a static final field built at class load.
 */
package app.ui;

public final class LiveCoreVersionHolder {
    public static final LiveCoreVersion version = new LiveCoreVersion();
}
