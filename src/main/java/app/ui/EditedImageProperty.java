/*
 * Property reference that reads the editedImage field of an EffectDoneState; get throws
 * ClassCastException for any other object.
 */
package app.ui;

public final class EditedImageProperty extends PropertyReferenceBase {
    public static final EditedImageProperty INSTANCE = new EditedImageProperty();

    @Override
    public final Object get(Object obj) {
        return ((EffectDoneState) obj).editedImage;
    }

    public EditedImageProperty() {
        super(EffectDoneState.class, "editedImage", "getEditedImage()Landroid/net/Uri;", 0);
    }
}
