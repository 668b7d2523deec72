/*
 * Holds a single compile-time int constant, value, fixed at zero.
 */
package app.ui;

public final class DefaultIntHolder {
    public static final int value = 0;
}
