/*
 * Holds one public int constant named DEFAULT, fixed at zero.
 */
package app.ui;

public final class IntDefaultHolderQ {
    public static final int DEFAULT = 0;
}
