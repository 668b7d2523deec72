package com.ss.android.ugc.aweme.tools.sticker.core.text.model;

import java.io.Serializable;

/** The font of a text sticker: its font id, its resource id and the font file's name. */
public class TextFontModel implements Serializable {
    public String fontId;
    public String fontResId;
    public String fileName;
}
