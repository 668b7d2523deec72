package app.ui;

import android.graphics.Typeface;

/**
 * Picks the typeface for a font type: types from 80 up are bold, the others regular.
 */
public final class TypefaceBuilder {
    public int fontType;

    public final void setFontType(int fontType) {
        this.fontType = fontType;
    }

    public final void fontId(int fontType) {
        setFontType(fontType);
    }

    public final Typeface getTypeface() {
        return fontType >= 80 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
    }
}
