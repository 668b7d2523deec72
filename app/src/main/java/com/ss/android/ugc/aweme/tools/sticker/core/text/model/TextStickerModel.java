package com.ss.android.ugc.aweme.tools.sticker.core.text.model;

import java.io.Serializable;

/** A text sticker of an edit: its text and whether the user may still edit it. */
public class TextStickerModel implements Serializable {
    private String textStr;
    private boolean editable;

    public String getTextStr() {
        return textStr;
    }

    public boolean getEditable() {
        return editable;
    }
}
