/*
 * Holds a single shared integer constant, DEFAULT_VALUE, set to zero.
 */
package app.ui;

public final class Constants3 {
    public static final int DEFAULT_VALUE = 0;
}
