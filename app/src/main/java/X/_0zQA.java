/*
 * Helpers that append values to an Appendable: one appends several CharSequences in order, the
 * other turns a single value into text, preferring a supplied mapping function over the value's
 * own type.
 */
package X;

import android.text.SpannableStringBuilder;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

public class _0zQA {
    /**
     * Casts the target to SpannableStringBuilder, so any other Appendable fails with a
     * ClassCastException; an empty array appends nothing.
     */
    public static final void LIZ(Appendable appendable, CharSequence... charSequenceArr) {
        for (CharSequence charSequence : charSequenceArr) {
            ((SpannableStringBuilder) appendable).append(charSequence);
        }
    }

    public static final <T> void LIZIZ(Appendable appendable, T t, Function1<? super T, ? extends CharSequence> function1) throws IOException {
        // A non-null mapper wins even for CharSequence or Character values.
        if (function1 != null) {
            appendable.append((CharSequence) function1.invoke(t));
        } else if (t == null || (t instanceof CharSequence)) {
            appendable.append((CharSequence) t);
        } else if (t instanceof Character) {
            appendable.append(((Character) t).charValue());
        } else {
            // Any other object goes through toString(), so an Integer 5 is appended as "5".
            appendable.append((CharSequence) t.toString());
        }
    }
}
