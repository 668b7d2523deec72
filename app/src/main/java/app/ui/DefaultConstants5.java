/*
 * Holds one shared int constant, DEFAULT_VALUE, fixed at zero.
 */
package app.ui;

public final class DefaultConstants5 {
    public static final int DEFAULT_VALUE = 0;
}
