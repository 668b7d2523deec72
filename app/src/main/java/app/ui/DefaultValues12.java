/*
 * Holds one int constant, DEFAULT_CODE, set to zero and inlined wherever it is read.
 */
package app.ui;

public final class DefaultValues12 {
    public static final int DEFAULT_CODE = 0;
}
