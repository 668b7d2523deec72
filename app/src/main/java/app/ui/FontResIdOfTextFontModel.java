package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextFontModel;

/**
 * Reads fontResId from a TextFontModel; any other object makes get throw ClassCastException.
 */
public final class FontResIdOfTextFontModel extends PropertyReference {
    public static final FontResIdOfTextFontModel INSTANCE = new FontResIdOfTextFontModel();

    @Override
    public final Object get(Object o) {
        return ((TextFontModel) o).fontResId;
    }

    public FontResIdOfTextFontModel() {
        super(TextFontModel.class, "fontResId", "getFontResId()Ljava/lang/String;", 0);
    }
}
