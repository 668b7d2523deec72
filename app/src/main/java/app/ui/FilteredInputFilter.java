/*
 * Keeps only the characters of each edit to an Android text field for which the stored Kotlin
 * predicate returns true, and drops the rest.
 */
package app.ui;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.jvm.functions.Function1;

public final class FilteredInputFilter implements InputFilter {
    public final Function1<Character, Boolean> charPredicate;

    public FilteredInputFilter(Function1<? super Character, Boolean> function1) {
        this.charPredicate = (Function1<Character, Boolean>) function1;
    }

    @Override
    public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dstart, int dend) {
        StringBuilder sb = new StringBuilder();
        for (int i = start; i < end; i++) {
            char ch = charSequence.charAt(i);
            if (this.charPredicate.invoke(Character.valueOf(ch)).booleanValue()) {
                sb.append(ch);
            }
        }
        // If every character passed, null tells the framework to accept the source unchanged,
        // spans included. Otherwise the filtered plain string replaces it, so "a1b" with a digit
        // predicate becomes "1".
        if (sb.length() == end - start) {
            return null;
        }
        return sb.toString();
    }
}
