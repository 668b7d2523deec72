/*
 * Parses colour strings with Color.parseColor and applies them to views. Each parse result is held
 * as either an int or a Failure wrapping the thrown exception; if it is a Failure, -1 is used
 * instead, so a bad string sets a colour rather than propagating an exception.
 */
package app.ui;

import android.graphics.Color;
import android.widget.TextView;

public final class ColorStyleUtils {

    // Malformed colours fall back to -1 (white).
    public static final void applyColors(TextView textView, String str, String str2) {
        if (textView == null) {
            return;
        }
        // The background is changed only when getHasText(str) holds; otherwise the view keeps its
        // current background.
        if (LiveUtilsKt.getHasText(str)) {
            Object obj2;
            try {
                obj2 = str != null ? Color.parseColor(str) : -1;
                // obj2 holds either the boxed int or a Failure, and isFailure_impl picks between
                // it and the fallback below.
                Result.constructor_impl(obj2);
            } catch (Throwable th) {
                obj2 = new Failure(th);
                Result.constructor_impl(obj2);
            }
            Integer num = -1;
            textView.setBackgroundColor(((Number) (Result.isFailure_impl(obj2) ? num : obj2)).intValue());
        }
        // The text colour is handled independently, so an unparseable background string does not
        // stop the text colour from being set.
        if (LiveUtilsKt.getHasText(str2)) {
            Object obj;
            try {
                obj = str2 != null ? Color.parseColor(str2) : -1;
                Result.constructor_impl(obj);
            } catch (Throwable th2) {
                obj = new Failure(th2);
                Result.constructor_impl(obj);
            }
            Integer num2 = -1;
            textView.setTextColor(((Number) (Result.isFailure_impl(obj) ? num2 : obj)).intValue());
        }
    }

    public static final void setStrokeColorSafely(RoundedFrameLayout roundedFrameLayout, String str) {
        // A null or empty string leaves the stroke colour untouched, unlike an unparseable string,
        // which sets -1.
        if (roundedFrameLayout != null && str != null && str.length() != 0) {
            Object obj;
            try {
                obj = Color.parseColor(str);
                Result.constructor_impl(obj);
            } catch (Throwable th) {
                obj = new Failure(th);
                Result.constructor_impl(obj);
            }
            Integer fallback = -1;
            roundedFrameLayout.setStrokeColor(((Number) (Result.isFailure_impl(obj) ? fallback : obj)).intValue());
        }
    }
}
