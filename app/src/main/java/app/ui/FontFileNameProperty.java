/*
 * Property reference that describes the fileName property of TextFontModel by owner class, name
 * and getter signature.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextFontModel;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class FontFileNameProperty extends PropertyReference1Impl {
    public static final FontFileNameProperty INSTANCE = new FontFileNameProperty();

    public FontFileNameProperty() {
        super(TextFontModel.class, "fileName", "getFileName()Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object receiver) {
        // The receiver is cast to TextFontModel, so any other type fails with ClassCastException,
        // and the fileName field is returned without calling getFileName.
        return ((TextFontModel) receiver).fileName;
    }
}
