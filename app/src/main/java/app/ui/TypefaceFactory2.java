package app.ui;

import android.graphics.Typeface;

/** Makes the live UI kit's typefaces: the default family at a font weight. */
public final class TypefaceFactory2 {
    private TypefaceFactory2() {
    }

    /**
     * The default typeface at weight (100-1000); lineHeight, letterSpacing and textSize, which the
     * typeface itself doesn't hold, are left to the text view.
     */
    public static Typeface createFont(int weight, float lineHeight, float letterSpacing, float textSize) {
        return Typeface.create(Typeface.DEFAULT, Math.max(1, Math.min(1000, weight)), false);
    }
}
