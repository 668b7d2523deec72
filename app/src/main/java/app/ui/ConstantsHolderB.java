/*
 * Defines one public integer constant, VALUE, which is zero.
 */
package app.ui;

public final class ConstantsHolderB {
    public static final int VALUE = 0;
}
