/*
 * Holds one shared int constant, DEFAULT, whose value is zero.
 */
package app.ui;

public final class DraftDefaults {
    public static final int DEFAULT = 0;
}
