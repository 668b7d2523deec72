/*
 * Builds the view shown for a promotion item. It returns a countdown view when the flag is set,
 * and otherwise a one-line text view holding the item's preview text. The font chosen at
 * construction is applied to either kind of view.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.android.livesdk.model.message.ext.PromotionItem;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class PromotionViewFactory implements ItemViewFactory3 {
    public final int font;

    public PromotionViewFactory(int font) {
        this.font = font;
    }

    @Override // X.ItemViewFactory3
    public final View create(Object obj, PromotionItem promotionItem, boolean z) {
        // The first argument must be a View, since only its context is used, and any other type
        // throws ClassCastException.
        View view = (View) obj;
        if (z) {
            // The countdown branch never reads the promotion item.
            return new CountDownTextView(this.font, view.getContext());
        }
        TuxTextView textView = new TuxTextView(view.getContext(), null, 6, 0);
        // Alignment 5 is View.TEXT_ALIGNMENT_VIEW_START, so the text starts on the side that
        // matches the layout direction.
        textView.setTextAlignment(5);
        textView.setTuxFont(this.font);
        textView.setTextColorRes(R.attr.e8);
        textView.setMaxLines(1);
        // Text longer than one line is cut with a trailing ellipsis.
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(promotionItem.getPreviewShowText());
        return textView;
    }
}
