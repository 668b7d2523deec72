/*
 * Shared volatile launch counter starting at -1; CoreSceneMonitor copies it into each cycle's
 * start and end tags.
 */
package app.ui;

public final class LaunchVvHolder {
    public static volatile int launchVv = -1;
}
