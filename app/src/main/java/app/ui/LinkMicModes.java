/*
 * Two static int mode values: -1 marks an invalid mode and 1 the default.
 */
package app.ui;

public final class LinkMicModes {

    public static int MODE_INVALID = -1;

    public static int MODE_DEFAULT = 1;
}
