/*
 * Holds one shared integer constant whose default value is zero.
 */
package app.ui;

public final class PopupConstants {
    public static final int DEFAULT_VALUE = 0;
}
