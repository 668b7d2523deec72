/*
 * Holds a single integer constant whose value is zero.
 */
package app.ui;

public final class CoverConstants2 {
    public static final int DEFAULT_VALUE = 0;
}
