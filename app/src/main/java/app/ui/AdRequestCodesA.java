/*
 * Holds one compile-time int constant, code, equal to zero; callers inline it.
 */
package app.ui;

public final class AdRequestCodesA {
    public static final int code = 0;
}
