/*
 * Holds one shared integer constant whose value is zero.
 */
package app.ui;

public final class CropConstants2 {
    public static final int DEFAULT_VALUE = 0;
}
