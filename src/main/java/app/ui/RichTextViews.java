/*
 * Turns ECRichText into a SpannableStringBuilder through RichTextBuilder and sets it on a
 * TextView, with variants that also apply a line limit or toggle visibility by whether any text
 * resulted.
 */
package app.ui;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichTextExtraInfo;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.TextAttribute;

import kotlin.Unit;

public final class RichTextViews {
    // Bits 4 and 8 of the mask mark the callback and the movement method as left at their defaults.
    public static SpannableStringBuilder buildRichText(TextView text, ECRichText richText, String str, ThreeArgCallback<? super View, ? super String, ? super ECRichTextExtraInfo, Unit> function3, TouchDownIgnoringLinkMovementMethod touchDownIgnoringLinkMovementMethod, int i) {
        ThreeArgCallback<? super View, ? super String, ? super ECRichTextExtraInfo, Unit> thirdArg = (i & 4) != 0 ? null : function3;
        TouchDownIgnoringLinkMovementMethod movementMethod = (i & 8) != 0 ? null : touchDownIgnoringLinkMovementMethod;
        SpannableStringBuilder spannableStringBuilder = null;
        // A null richText yields null, which the bind methods then set as the text.
        if (richText != null) {
            RichTextBuilder builder = new RichTextBuilder(text, str);
            RichTextBuilder.build$default(builder, richText, thirdArg, null, null, false, null, movementMethod, 60);
            spannableStringBuilder = builder.spannable;
        }

        return spannableStringBuilder;
    }

    public static final void bindRichText(TextView text, ECRichText richText, String str, ThreeArgCallback<? super View, ? super String, ? super ECRichTextExtraInfo, Unit> function3) {
        // Every caller in this file passes mask 8, so the callback is kept and no movement method
        // is used.
        text.setText(buildRichText(text, richText, str, function3, null, 8));
        if (richText != null) {
            TextAttribute textAttribute = richText.textAttribute;
            if (textAttribute != null) {
                Integer num = textAttribute.lines;
                // When no line count is given, earlier maxLines and ellipsize settings on the view
                // are left in place.
                if (num != null) {
                    text.setMaxLines(num.intValue());
                    text.setEllipsize(TextUtils.TruncateAt.END);
                }
            }
        }
    }

    public static final void bindRichTextVisibility(TextView text, ECRichText richText, String str, ThreeArgCallback<? super View, ? super String, ? super ECRichTextExtraInfo, Unit> function3) {
        SpannableStringBuilder buildRichText = buildRichText(text, richText, str, function3, null, 8);
        int i = 0;
        // Null or empty text gives 8 (GONE), otherwise 0 (VISIBLE); the text is set either way.
        if (buildRichText == null || buildRichText.length() == 0) {
            i = 8;
        }

        ViewUtils.setVisible(i, text);
        text.setText(buildRichText);
    }
}
