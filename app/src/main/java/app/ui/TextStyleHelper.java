package app.ui;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.style.TypefaceSpan;

/**
 * Text in the font weight that the design asks for (400 regular, 500 medium, 700 bold), on a
 * span of a text or on a paint.
 */
public final class TextStyleHelper {
    private TextStyleHelper() {
    }

    /** The app's default typeface at the given weight. */
    public static Typeface createTypeface(int weight) {
        return Typeface.create(Typeface.DEFAULT, weight, false);
    }

    /** Sets start..end of the text in the given weight, with the span flags given. */
    public static void applyTypefaceSpan(Spannable text, int start, int end, int flags, int weight) {
        text.setSpan(new TypefaceSpan(createTypeface(weight)), start, end, flags);
    }

    /** Draws the paint's text in the given weight. */
    public static void applyPaintTypeface(Context context, Paint paint, int weight) {
        paint.setTypeface(createTypeface(weight));
    }
}
