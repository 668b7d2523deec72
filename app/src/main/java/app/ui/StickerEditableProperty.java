/*
 * Property reference to the editable property of TextStickerModel, resolved through the
 * getEditable getter.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class StickerEditableProperty extends PropertyReference1Impl {
    public static final StickerEditableProperty INSTANCE = new StickerEditableProperty();

    public StickerEditableProperty() {
        super(TextStickerModel.class, "editable", "getEditable()Z", 0);
    }

    @Override
    public Object get(Object receiver) {
        // The Z in the signature marks a boolean return, which is boxed here; a receiver of any
        // other type throws ClassCastException.
        return ((TextStickerModel) receiver).getEditable();
    }
}
