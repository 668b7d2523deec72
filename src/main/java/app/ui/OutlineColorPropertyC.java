/*
 * Singleton accessor that reads the int outlineColor of a Photo2StickerOutlineUIState and returns
 * it boxed as an Integer.
 */
package app.ui;

public final class OutlineColorPropertyC extends PropertyAccessor {
    public static final OutlineColorPropertyC INSTANCE = new OutlineColorPropertyC();

    public final Object get(Object obj) {
        return Integer.valueOf(((Photo2StickerOutlineUIState) obj).outlineColor);
    }

    public OutlineColorPropertyC() {
        super(Photo2StickerOutlineUIState.class, "outlineColor", "getOutlineColor()I", 0);
    }
}
