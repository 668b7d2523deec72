/*
 * Caps edited text at 50 characters and shows a toast whenever an insertion is cut short. It trims
 * the incoming text to the remaining room, avoiding a split surrogate pair.
 */
package app.ui;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.tiktok.lite.R;

public final class LengthLimitInputFilter implements InputFilter {
    public final StickerEditConfig config;

    public LengthLimitInputFilter(StickerEditConfig stickerEditConfig) {
        this.config = stickerEditConfig;
    }

    @Override
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        // Without both a source and a destination the filter accepts the change as is by returning
        // null.
        if (spanned != null && charSequence != null) {
            // Room left under the 50 character limit once the replaced range is removed
            int length = 50 - (spanned.length() - (i4 - i3));
            // i5 is the length of the text being inserted. Example: destination 45 chars with 2
            // replaced gives room 7, and an insert of 10 exceeds it, so a toast shows and 7 chars
            // are kept.
            int i5 = i2 - i;
            if (length < i5) {
                Context context = this.config.context;
                CreativeToastBuilder builder = new CreativeToastBuilder();
                builder.messageRes(R.string.ft_);
                builder.isTuxToastLegacy(true);
                CreativeToastUtils.show(context, 2048, builder);
            }
            // No room left means nothing can be inserted. The toast above has already fired if the
            // insert was non-empty.
            if (length <= 0) {
                return "";
            }
            if (length < i5) {
                // If the last kept char is a high surrogate, its low half would be cut off, so one
                // more char is dropped. If that leaves nothing, "" is returned.
                int end = i + length;
                // Don't cut a surrogate pair in half
                if (Character.isHighSurrogate(charSequence.charAt(end - 1)) && --end == i) {
                    return "";
                }
                return charSequence.subSequence(i, end);
            }
        }
        return null;
    }
}
