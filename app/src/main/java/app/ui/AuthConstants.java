/*
 * Holds one shared integer constant, whose value is zero.
 */
package app.ui;

public final class AuthConstants {
    public static final int DEFAULT_VALUE = 0;
}
