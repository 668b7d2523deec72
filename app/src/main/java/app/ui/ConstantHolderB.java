/*
 * Holds a zero default constant, and loading the class creates one instance.
 */
package app.ui;

public final class ConstantHolderB {
    public static final int DEFAULT_VALUE = 0;

    static {
        new ConstantHolderB();
    }
}
