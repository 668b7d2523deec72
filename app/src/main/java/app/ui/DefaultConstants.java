/*
 * Holds a single shared integer constant whose value is zero.
 */
package app.ui;

public final class DefaultConstants {
    public static final int DEFAULT = 0;
}
