/*
 * Holds a single int constant, DEFAULT, whose value is zero.
 */
package app.ui;

public final class ShareConstants2 {
    public static final int DEFAULT = 0;
}
