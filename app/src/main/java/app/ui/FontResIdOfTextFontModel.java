/*
 * Kotlin property reference that reads the fontResId field of a TextFontModel, shared through the
 * single INSTANCE; get casts its argument, so any other type throws ClassCastException.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextFontModel;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class FontResIdOfTextFontModel extends PropertyReference1Impl {
    public static final FontResIdOfTextFontModel INSTANCE = new FontResIdOfTextFontModel();

    @Override
    public final Object get(Object o) {
        return ((TextFontModel) o).fontResId;
    }

    public FontResIdOfTextFontModel() {
        // The getter signature declares a String result, and that is the type reflection reports
        // for fontResId.
        super(TextFontModel.class, "fontResId", "getFontResId()Ljava/lang/String;", 0);
    }
}
