/*
 * Implements a Kotlin mutable property reference to the fontModel property of TextStickerModel,
 * used through the single static INSTANCE; get reads the receiver's font model and set replaces
 * it.
 */
package app.ui;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextFontModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;

public final class FontModelPropertyC extends MutablePropertyReference1Impl {
    public static final FontModelPropertyC INSTANCE = new FontModelPropertyC();

    public FontModelPropertyC() {
        // The owner, name and getter descriptor identify the property, so these three values must
        // stay in step with TextStickerModel.
        super(TextStickerModel.class, "fontModel",
                "getFontModel()Lcom/ss/android/ugc/aweme/tools/sticker/core/text/model/TextFontModel;", 0);
    }

    @Override
    public final Object get(Object textStickerModel) {
        return ((TextStickerModel) textStickerModel).getFontModel();
    }

    /**
     * Both casts are unchecked until runtime, so a wrong receiver or value type fails here with
     * ClassCastException.
     */
    @Override
    public final void set(Object textStickerModel, Object value) {
        ((TextStickerModel) textStickerModel).setFontModel((TextFontModel) value);
    }
}
