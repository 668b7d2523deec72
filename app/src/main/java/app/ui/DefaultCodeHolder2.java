/*
 * Holds one public constant, defaultCode, fixed at zero.
 */
package app.ui;

public final class DefaultCodeHolder2 {
    public static final int defaultCode = 0;
}
