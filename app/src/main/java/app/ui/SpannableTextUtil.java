package app.ui;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import kotlin.text.StringsKt;

public final class SpannableTextUtil {
    public static final SpannableString boldSubstring(String text, String part) {
        SpannableString spannableString = new SpannableString(text);
        if (part != null) {
            // If part is absent, indexOf returns -1 and setSpan throws; the failure is swallowed
            // and the text comes back unbolded.
            int start = StringsKt.indexOf(text, part, 0, false);
            int length = part.length() + start;
            // Only the first occurrence is bolded.
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            try {
                spannableString.setSpan(styleSpan, start, length, 0);
            } catch (Throwable unused) {
                // Ignore span application failures.
            }
        }
        return spannableString;
    }
}
