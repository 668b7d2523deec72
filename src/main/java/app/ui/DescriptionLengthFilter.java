/*
 * Caps a description at 600 characters and shows a notice when input reaches that limit.
 */
package app.ui;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import com.ss.android.ugc.tiktok.lite.R;

public final class DescriptionLengthFilter extends InputFilter.LengthFilter {
    public final MemeSongPanel owner;

    public DescriptionLengthFilter(MemeSongPanel memeSongPanel) {
        super(600);
        this.owner = memeSongPanel;
    }

    @Override
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        int length = spanned.length();
        int length2 = charSequence.length();
        // The notice shows when non-empty input is added to text that is already 600 or more, or
        // when the whole inserted sequence is 600 or more. Deletions, which insert an empty
        // source, never trigger it.
        if ((length >= 600 && charSequence.length() > 0) || length2 >= 600) {
            Context context = this.owner.getContext();
            DialogLauncher3.show(context, context.getString(R.string.gs));
        }
        // The base filter still trims the insertion to fit, so typing at 600 characters inserts
        // nothing.
        return super.filter(charSequence, i, i2, spanned, i3, i4);
    }
}
