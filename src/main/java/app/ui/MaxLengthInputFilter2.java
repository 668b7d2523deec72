/*
 * Trims each insertion so the edited text stays within the controller's max length, and notifies
 * the controller whenever input is cut or dropped.
 */
package app.ui;

import android.text.InputFilter;
import android.text.Spanned;

// Accepts input only up to the remaining length limit.
public final class MaxLengthInputFilter2 implements InputFilter {
    public final MentionEditText controller;

    public MaxLengthInputFilter2(MentionEditText controller) {
        this.controller = controller;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart2, int dend) {
        // Room left is the max minus the text that remains once the replaced range is removed. For
        // example, max 10, dest length 8 and a replaced range of 3 to 5 give 10 - (8 - 2) = 4.
        int allowed = controller.getMaxLength() - (dest.length() - (dend - dstart2));
        // An empty source is a pure deletion; returning null accepts the change unchanged.
        if (source.length() == 0) {
            return null;
        }
        // With no room left, returning an empty string drops the whole insertion.
        if (allowed <= 0) {
            controller.notifyMaxLengthChanged();
            return "";
        }
        // Partial room keeps the first allowed chars; with allowed 4 and source abcdef from 0 to
        // 6, abcd is kept.
        if (allowed < end - start) {
            controller.notifyMaxLengthChanged();
            return source.subSequence(start, start + allowed);
        }
        // The input fits, so it is accepted as typed.
        return null;
    }
}
