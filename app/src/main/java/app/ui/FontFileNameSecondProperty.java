/*
 * Single shared property reference for TextFontModel.fileName; INSTANCE is the object callers pass
 * around.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextFontModel;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class FontFileNameSecondProperty extends PropertyReference1Impl {
    public static final FontFileNameSecondProperty INSTANCE = new FontFileNameSecondProperty();

    public FontFileNameSecondProperty() {
        // The arguments are the owner class, the property name, the getter signature and a flags
        // value of 0.
        super(TextFontModel.class, "fileName", "getFileName()Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object receiver) {
        // Reads the public field directly after an unchecked cast of the receiver.
        return ((TextFontModel) receiver).fileName;
    }
}
