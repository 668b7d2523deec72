/*
 * Holds one shared integer constant, zero, as a public static field.
 */
package app.ui;

public final class ExpressionDefaults {
    public static final int DEFAULT_VALUE = 0;
}
