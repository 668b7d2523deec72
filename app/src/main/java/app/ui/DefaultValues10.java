/*
 * Holds one int constant, DEFAULT, whose value is zero.
 */
package app.ui;

public final class DefaultValues10 {
    public static final int DEFAULT = 0;
}
