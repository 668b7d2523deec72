/*
 * Length filter for RelativeTextInputWidget that keeps the standard truncation and also shows the
 * owner's maxLengthMessage toast when an edit would exceed maxLength.
 */
package app.ui;

import android.text.InputFilter;
import android.text.Spanned;

public final class MaxLengthFilter3 extends InputFilter.LengthFilter {
    public final int maxLength;
    public final RelativeTextInputWidget owner;

    @Override
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned dest, int i3, int i4) {
        CharSequence charSequence2 = super.filter(charSequence, i, i2, dest, i3, i4);
        // warn when the inserted text does not fit into the remaining length
        if (((maxLength - (dest.length() - (i4 - i3))) > i2 - i ? 1 : ((maxLength - (dest.length() - (i4 - i3))) == i2 - i ? 0 : -1)) < 0) {
            ToastBuilder3.create(ToastView.TOAST_TYPE, owner.editText.getContext(), owner.maxLengthMessage).show();
        }
        return charSequence2;
    }

    public MaxLengthFilter3(int i, RelativeTextInputWidget vEStickerInputDialogWidget) {
        super(i);
        this.maxLength = i;
        this.owner = vEStickerInputDialogWidget;
    }
}
