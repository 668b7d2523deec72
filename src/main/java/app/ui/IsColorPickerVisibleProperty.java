/*
 * Singleton accessor that reads the boolean isColorPickerVisible of a Photo2StickerOutlineUIState
 * and returns it boxed. Any other argument type fails the cast.
 */
package app.ui;

public final class IsColorPickerVisibleProperty extends PropertyAccessor {
    public static final IsColorPickerVisibleProperty INSTANCE = new IsColorPickerVisibleProperty();

    public final Object get(Object obj) {
        return Boolean.valueOf(((Photo2StickerOutlineUIState) obj).isColorPickerVisible);
    }

    public IsColorPickerVisibleProperty() {
        super(Photo2StickerOutlineUIState.class, "isColorPickerVisible", "isColorPickerVisible()Z", 0);
    }
}
