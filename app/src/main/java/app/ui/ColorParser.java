/*
 * Parses a color string into an ARGB Integer and gives null instead of throwing.
 */
package app.ui;

import android.graphics.Color;

import kotlin.Result;
import kotlin.text.StringsKt;

public final class ColorParser {
    public static final Integer parseColorOrNull(String colorString) {
        Integer color = null;
        // Blank input skips parsing and returns null.
        if (!StringsKt.isBlank(colorString)) {
            Object result;
            try {
                result = Color.parseColor(colorString);
                Result2.constructor_impl(result);
            } catch (Throwable throwable) {
                result = new Result.Failure(throwable);
                Result2.constructor_impl(result);
            }
            // Any exception from Color.parseColor, such as an unknown name or malformed hex,
            // becomes a Failure here. The method then returns null without reporting it.
            if (!Result2.isFailure_impl(result)) {
                color = (Integer) result;
            }
        }
        return color;
    }
}
