/*
 * Holds the launch constant DEFAULT, whose value is zero.
 */
package app.ui;

public final class LaunchConstants {
    public static final int DEFAULT = 0;

}
