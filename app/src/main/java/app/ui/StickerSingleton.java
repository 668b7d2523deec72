/*
 * Holds a static mutable initialized flag, false until something sets it, plus one shared
 * INSTANCE.
 */
package app.ui;

public final class StickerSingleton {
    public static boolean initialized;
    public static final StickerSingleton INSTANCE = new StickerSingleton();
}
