/*
 * Holds one shared int constant, DEFAULT_VALUE, equal to zero.
 */
package app.ui;

public final class LinkConstants {
    public static final int DEFAULT_VALUE = 0;
}
