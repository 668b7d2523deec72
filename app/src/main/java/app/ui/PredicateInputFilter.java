package app.ui;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.jvm.functions.Function1;

public final class PredicateInputFilter implements InputFilter {
    public final Function1<Character, Boolean> charPredicate;

    public PredicateInputFilter(Function1<? super Character, Boolean> function1) {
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
        // Returning null keeps the source unchanged. Only when some character was rejected is a
        // plain String returned, and that String carries no spans.
        if (sb.length() == i2 - i) {
            return null;
        }
        return sb.toString();
    }
}
