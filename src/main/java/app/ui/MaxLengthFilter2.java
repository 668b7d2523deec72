/*
 * Works like the platform max-length filter but also runs the owner's exceed callback whenever an
 * edit is cut short or rejected.
 */
package app.ui;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MaxLengthFilter2 extends InputFilter.LengthFilter {
    public final TextLimitHost owner;

    public MaxLengthFilter2(TextLimitHost owner, int maxLength) {
        super(maxLength);
        this.owner = owner;
    }

    @Override
    public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned dest, int destStart, int destEnd) {
        CharSequence filter = super.filter(charSequence, start, end, dest, destStart, destEnd);
        // LengthFilter returns null when the edit fits unchanged, so non-null means the edit was
        // truncated or dropped. The callback is read fresh on each call.
        if (filter != null) {
            Function0<Unit> onExceedMaxLength = this.owner.getOnExceedMaxLength();
            if (onExceedMaxLength != null) {
                onExceedMaxLength.invoke();
            }
        }
        return filter;
    }
}
