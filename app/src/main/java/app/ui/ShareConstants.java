/*
 * Holds one shared int constant, DEFAULT_VALUE, fixed at zero.
 */
package app.ui;

public final class ShareConstants {
    public static final int DEFAULT_VALUE = 0;
}
