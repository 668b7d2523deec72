/*
 * Holds one shared layout constant: a default margin of zero.
 */
package app.ui;

public final class LayoutConstants {
    public static final int DEFAULT_MARGIN = 0;
}
