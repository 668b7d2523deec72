package app.ui;

import android.text.SpannableString;
import android.text.style.StyleSpan;

import kotlin.text.StringsKt;

public final class SpannableTextUtil {
    public static final SpannableString boldSubstring(String str, String str2) {
        SpannableString spannableString = new SpannableString(str);
        if (str2 != null) {
            // If str2 is absent, indexOf returns -1 and setSpan throws; the failure is swallowed
            // and the text comes back unbolded.
            int indexOf$default = StringsKt.indexOf(str, str2, 0, false);
            int length = str2.length() + indexOf$default;
            // Only the first occurrence is bolded; style 1 is Typeface.BOLD.
            StyleSpan styleSpan = new StyleSpan(1);
            try {
                spannableString.setSpan(styleSpan, indexOf$default, length, 0);
            } catch (Throwable unused) {
                // Ignore span application failures.
            }
        }
        return spannableString;
    }
}
