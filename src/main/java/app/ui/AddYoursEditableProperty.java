/*
 * Property reference that exposes the editable flag of AddYoursStickerModel as a boxed Boolean,
 * shared through the single INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel;

public final class AddYoursEditableProperty extends ModelPropertyReference {
    public static final AddYoursEditableProperty INSTANCE = new AddYoursEditableProperty();

    public AddYoursEditableProperty() {
        super(AddYoursStickerModel.class, "editable", "getEditable()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The argument is cast unchecked, so any object other than an AddYoursStickerModel throws
        // ClassCastException.
        return Boolean.valueOf(((AddYoursStickerModel) obj).getEditable());
    }
}
