/*
 * Property reference to the editable flag of TextStickerModel.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class StickerEditableAltProperty extends PropertyReference1Impl {
    public static final StickerEditableAltProperty INSTANCE = new StickerEditableAltProperty();

    public StickerEditableAltProperty() {
        super(TextStickerModel.class, "editable", "getEditable()Z", 0);
    }

    @Override
    public Object get(Object receiver) {
        // The receiver is cast without a check, and the primitive boolean from getEditable is
        // boxed to a Boolean because get returns Object.
        return ((TextStickerModel) receiver).getEditable();
    }
}
