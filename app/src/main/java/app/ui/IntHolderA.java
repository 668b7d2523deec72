/*
 * Holds one compile-time int constant, VALUE, equal to 0.
 */
package app.ui;

public final class IntHolderA {
    public static final int VALUE = 0;
}
