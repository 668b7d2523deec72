/*
 * Holds one shared int constant whose value is zero.
 */
package app.ui;

public final class SearchDefaults {
    public static final int DEFAULT_VALUE = 0;
}
