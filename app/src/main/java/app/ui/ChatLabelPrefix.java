/*
 * Holds an optional chat label prefix and prepends its text to message text, choosing how to join
 * by the target's type so spans survive where possible.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import kotlin.text.StringsKt;

public final class ChatLabelPrefix {

    public final Drawable icon;
    public final String label;
    public final CharSequence text;
    public final boolean isVisible;

    public ChatLabelPrefix(boolean isVisible, Drawable icon, CharSequence text, String label, int mask) {
        // Bits of mask mark arguments left at their default (null)
        icon = (mask & 2) != 0 ? null : icon;
        text = (mask & 4) != 0 ? null : text;
        label = (mask & 8) != 0 ? null : label;
        // For example mask 6 (2 | 4) nulls icon and text but keeps label; isVisible is never
        // masked.
        this.isVisible = isVisible;
        this.icon = icon;
        this.text = text;
        this.label = label;
    }

    public final CharSequence prependPrefix(CharSequence charSequence) {
        // A null or blank prefix returns the input, or an empty string when the input is null.
        if (text == null || StringsKt.isBlank(text)) {
            if (charSequence == null) {
                return "";
            }
            return charSequence;
        } else if (charSequence instanceof SpannableStringBuilder) {
            ((SpannableStringBuilder) charSequence).insert(0, text);
            // The caller's builder was mutated in place and is returned itself.
            return charSequence;
        } else if (charSequence instanceof SpannableString) {
            // A new builder keeps the SpannableString's spans.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(text);
            spannableStringBuilder.append(charSequence);
            return spannableStringBuilder;
        } else {
            // Other types are joined as plain text, so the result carries no spans.
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append((Object) text);
            newBuilder.append((Object) charSequence);
            return StringBuilderUtils.release(newBuilder);
        }
    }
}
