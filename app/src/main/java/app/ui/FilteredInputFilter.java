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
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        StringBuilder sb = new StringBuilder();
        for (int i5 = i; i5 < i2; i5++) {
            char cCharAt = charSequence.charAt(i5);
            if (this.charPredicate.invoke(Character.valueOf(cCharAt)).booleanValue()) {
                sb.append(cCharAt);
            }
        }
        // When every character passes, null keeps the original text and its spans. Otherwise the
        // kept characters replace the range as an unstyled String.
        if (sb.length() == i2 - i) {
            return null;
        }
        return sb.toString();
    }
}
