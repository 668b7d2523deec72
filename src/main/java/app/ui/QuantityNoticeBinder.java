/*
 * Shows a quantity notice in a text view, using rich text first, then plain text, and hiding the
 * view when the notice is null or has neither.
 */
package app.ui;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.QuantityNoticeInfo;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;

public final class QuantityNoticeBinder {
    public final static void bindQuantityNotice(TuxTextView tuxTextView, QuantityNoticeInfo quantityNoticeInfo, String str) {
        if (quantityNoticeInfo == null) {
            ViewUtils5.setVisibility(tuxTextView, 8);
            return;
        }
        ECRichText eCRichText = quantityNoticeInfo.desc;
        if (eCRichText != null) {
            // Rich text wins even when descText is also set, and the extra string is passed
            // straight to the binder.
            RichTextBinder.bind(tuxTextView, eCRichText, str, null);
        } else if (!StringParser.isNotEmpty(quantityNoticeInfo.descText)) {
            ViewUtils5.setVisibility(tuxTextView, 8);
            return;
        } else {
            tuxTextView.setText(quantityNoticeInfo.descText);
        }
        ViewUtils5.setVisibility(tuxTextView, 0);
    }
}
