/*
 * Holds one compile-time integer constant, DEFAULT_VALUE, equal to 0.
 */
package app.ui;

public final class Defaults {
    public static final int DEFAULT_VALUE = 0;
}
