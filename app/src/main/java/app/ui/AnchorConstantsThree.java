/*
 * Declares one int constant, VALUE, whose value is zero.
 */
package app.ui;

public final class AnchorConstantsThree {
    public static final int VALUE = 0;
}
