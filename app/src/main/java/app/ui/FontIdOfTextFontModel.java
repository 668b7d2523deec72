/*
 * Kotlin property reference that reads the fontId field of a TextFontModel, shared through the
 * single INSTANCE; get casts its argument, so any other type throws ClassCastException.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextFontModel;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class FontIdOfTextFontModel extends PropertyReference1Impl {
    public static final FontIdOfTextFontModel INSTANCE = new FontIdOfTextFontModel();

    @Override
    public final Object get(Object o) {
        return ((TextFontModel) o).fontId;
    }

    public FontIdOfTextFontModel() {
        // Gives the owner class, the property name and the getter signature that Kotlin reflection
        // reports for this property.
        super(TextFontModel.class, "fontId", "getFontId()Ljava/lang/String;", 0);
    }
}
