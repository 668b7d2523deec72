/*
 * Holds one shared public integer constant whose value is zero.
 */
package app.ui;

public final class PlayerConstants2 {
    public static final int DEFAULT_VALUE = 0;
}
