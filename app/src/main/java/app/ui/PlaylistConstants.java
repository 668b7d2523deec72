/*
 * Holds two mutable static string keys; nothing here sets them, so both start null.
 */
package app.ui;

public final class PlaylistConstants {

    public static String keyName;
    public static String keyNameSecondary;
}
