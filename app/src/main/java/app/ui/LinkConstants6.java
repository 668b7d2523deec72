/*
 * Holds one integer constant, DEFAULT_VALUE, equal to zero.
 */
package app.ui;

public final class LinkConstants6 {
    public static final int DEFAULT_VALUE = 0;
}
