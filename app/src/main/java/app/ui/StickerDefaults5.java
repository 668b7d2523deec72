/*
 * Holds a mutable static default scale whose initial value is -1.
 */
package app.ui;

public final class StickerDefaults5 {

    public static float DEFAULT_SCALE = -1f;

}
