/*
 * Holds one compile-time int constant, code, equal to zero; callers inline it.
 */
package app.ui;

public final class AdRequestCodesB {
    public static final int code = 0;
}
