/*
 * Holds a single shared instance in INSTANCE and declares nothing else.
 */
package app.ui;

public final class StickerDefaults4 {

    public static final StickerDefaults4 INSTANCE = new StickerDefaults4();
}
