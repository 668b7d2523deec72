package com.ss.android.ugc.aweme.tools.sticker.core.text.model;

import java.io.Serializable;

/** A text sticker of an edit: its text, its font and whether the user may still edit it. */
public class TextStickerModel implements Serializable {
    private String textStr;
    private boolean editable;
    private TextFontModel fontModel;

    public String getTextStr() {
        return textStr;
    }

    public boolean getEditable() {
        return editable;
    }

    public TextFontModel getFontModel() {
        return fontModel;
    }

    public void setFontModel(TextFontModel fontModel) {
        this.fontModel = fontModel;
    }
}
