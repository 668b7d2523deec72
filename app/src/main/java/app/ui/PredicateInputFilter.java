/*
 * Filters each insertion into an Android text field down to the characters that the predicate
 * accepts.
 */
package app.ui;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.jvm.functions.Function1;

public final class PredicateInputFilter implements InputFilter {
    public final Function1<Character, Boolean> charPredicate;

    public PredicateInputFilter(Function1<? super Character, Boolean> predicate) {
        this.charPredicate = (Function1<Character, Boolean>) predicate;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder sb = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (this.charPredicate.invoke(Character.valueOf(c)).booleanValue()) {
                sb.append(c);
            }
        }
        // Returning null when nothing was removed keeps the original text and its spans. Otherwise
        // a plain string goes in its place; for example, "x-9" under a letters-only predicate
        // yields "x".
        if (sb.length() == end - start) {
            return null;
        }
        return sb.toString();
    }
}
