/*
 * Holds a single constant, a default index of zero.
 */
package app.ui;

public final class StickerConstants2 {
    public static final int DEFAULT_INDEX = 0;
}
