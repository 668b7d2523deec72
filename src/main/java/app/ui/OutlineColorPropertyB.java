/*
 * Singleton accessor that reads the int outlineColor of a Photo2StickerColorPickerState and
 * returns it boxed as an Integer.
 */
package app.ui;

public final class OutlineColorPropertyB extends PropertyAccessor {
    public static final OutlineColorPropertyB INSTANCE = new OutlineColorPropertyB();

    public final Object get(Object obj) {
        return Integer.valueOf(((Photo2StickerColorPickerState) obj).outlineColor);
    }

    public OutlineColorPropertyB() {
        super(Photo2StickerColorPickerState.class, "outlineColor", "getOutlineColor()I", 0);
    }
}
