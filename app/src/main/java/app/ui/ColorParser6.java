/*
 * Parses a color string with Android's Color.parseColor and returns the packed ARGB int boxed, or
 * null when parsing throws.
 */
package app.ui;

import android.graphics.Color;
import kotlin.Result;

public final class ColorParser6 {

    public static final Integer parseColorOrNull(String colorStr) {
        Object result;
        try {
            result = Color.parseColor(colorStr);
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            // Any throwable, not only a bad format, becomes a Result.Failure that the check below
            // maps to null, so callers never see an exception; for example "#FF0000" gives -65536
            // and "#GG0000" gives null.
            result = new Result.Failure(e);
            Result2.constructor_impl(result);
        }
        if (Result2.isFailure_impl(result)) {
            return null;
        } else {
            return (Integer) result;
        }
    }
}
