/*
 * Read-only property reference to the fileName property of TextFontModel.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextFontModel;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class FontFileNameAltProperty extends PropertyReference1Impl {
    public static final FontFileNameAltProperty INSTANCE = new FontFileNameAltProperty();

    public FontFileNameAltProperty() {
        super(TextFontModel.class, "fileName", "getFileName()Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object receiver) {
        // The receiver is cast with no check, so any receiver other than a TextFontModel throws
        // ClassCastException; the field is read directly instead of through the getter.
        return ((TextFontModel) receiver).fileName;
    }
}
