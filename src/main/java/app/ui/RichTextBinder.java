/*
 * Renders rich text into a text view, picking the link movement behavior from a settings switch.
 */
package app.ui;

import android.text.SpannableStringBuilder;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.libra.EcSeaPdpOptRevertSwitchSettings;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;

import kotlin.text.a0;

public final class RichTextBinder {
    public static void setRichText(TuxTextView target, ECRichText richText, String defaultText) {
        SpannableStringBuilder spannable;
        // With the revert switch on, no movement method is passed; otherwise links get a movement
        // method that ignores touch-down, along with a different trailing argument.
        if (EcSeaPdpOptRevertSwitchSettings.INSTANCE.disableUseRichTextTouchableLinkMovement) {
            spannable = RichTextViews.buildRichText(target, richText, defaultText, null, null, 12);
        } else {
            spannable = RichTextViews.buildRichText(target, richText, defaultText, null, TouchDownIgnoringLinkMovementMethod.INSTANCE, 4);
        }
        // A null spannable clears the text; any other is passed through a0.LJLI first.
        target.setText(spannable != null ? a0.LJLI(spannable) : null);
    }
}
