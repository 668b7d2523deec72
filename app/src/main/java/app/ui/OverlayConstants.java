/*
 * Holds a compile-time constant default index of zero.
 */
package app.ui;

public final class OverlayConstants {
    public static final int DEFAULT_INDEX = 0;
}
