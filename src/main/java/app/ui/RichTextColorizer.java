/*
 * Builds rich text for a TextView and can tint all of it with one resolved colour before setting
 * it.
 */
package app.ui;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichTextExtraInfo;

import kotlin.Unit;

public final class RichTextColorizer {
    /**
     * Colouring is skipped when z is true or i is not positive, returning the builder as given.
     * Otherwise a colour that does not resolve makes the method return null, and a resolved one is
     * spanned over the whole text with flag 33, SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    public static final SpannableStringBuilder applyForegroundColor(View view, SpannableStringBuilder spannableStringBuilder, boolean z, int i) {
        if (!z && i > 0) {
            Integer resolveColor = ThemeAttrResolver.resolveColor(i, view.getContext());
            if (resolveColor != null) {
                if (spannableStringBuilder != null) {
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(resolveColor.intValue());
                    int length = spannableStringBuilder.length();
                    try {
                        spannableStringBuilder.setSpan(foregroundColorSpan, 0, length, 33);
                        return spannableStringBuilder;
                    } catch (Throwable th) {
                        // Colouring is best-effort; the text is returned without the span.
                    }
                }
            } else {
                spannableStringBuilder = null;
            }
        }

        return spannableStringBuilder;
    }

    public static final void bindColored(TextView textView, ECRichText richText, boolean z, int i, String str, ThreeArgCallback<? super View, ? super String, ? super ECRichTextExtraInfo, Unit> function3) {
        if (textView == null) {
            return;
        }

        // Mask 8 passes function3 through and leaves the movement method unset.
        textView.setText(applyForegroundColor(textView, RichTextViews.buildRichText(textView, richText, str, function3, null, 8), z, i));
    }
}
