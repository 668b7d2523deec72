/*
 * Holds a single public integer constant, ZERO, with the value 0.
 */
package app.ui;

public final class PhotoConstants {
    public static final int ZERO = 0;
}
