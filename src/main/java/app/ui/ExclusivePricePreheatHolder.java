/*
 * Fills a LinearLayout with one TuxTextView that shows a promotion's extra text, and colours and
 * restyles the part inside parentheses. bindPromotion clears the layout and the highlight state,
 * adds a fresh text view, locates the bracketed range, and sets the styled text. The highlight
 * indexes and text stay in the fields until the next bind. setVisible only logs the new value
 * before delegating to the parent.
 */
package app.ui;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionLabel;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.text.a0;

public final class ExclusivePricePreheatHolder extends FadeableTaggedView<LinearLayout, PrelaunchParams> {
    /**
     * Index range of the highlighted part of the extra text. A value of -1 means the bracket was
     * not found, and both fields are reset on each bind.
     */
    public int highlightStart = -1;
    public int highlightEnd = -1;
    public SpannableStringBuilder text;
    public PrelaunchParams promotion;
    public TuxTextView textView;

    public ExclusivePricePreheatHolder(LinearLayout linearLayout) {
        super(linearLayout, "exclusive_price_preheat_layout");
    }

    @Override
    public final boolean setVisible(boolean z) {
        EcomLogger logger = EcomLogger.LOGGER;
        String str = "setVisible = " + z;
        logger.getClass();
        EcomLogger.log(str);
        return super.setVisible(z);
    }

    public final void bindPromotion(PrelaunchParams prelaunchParams) {
        // Resetting the view and every field first lets the holder be rebound to a new promotion
        // without leftovers from the previous one.
        ViewCleaner.resetView((LinearLayout) this.view);
        this.highlightStart = -1;
        this.highlightEnd = -1;
        this.text = null;
        this.promotion = prelaunchParams;
        TuxTextView self = new TuxTextView(this.context, null, 6, 0);
        self.setTuxFont(71);
        self.setMaxLines(2);
        self.setTextColorRes(R.attr.a0u);
        ((LinearLayout) this.view).addView(self, -1, -2);
        this.textView = self;
        PrelaunchParams prelaunchParams2 = this.promotion;
        if (prelaunchParams2 != null) {
            PromotionLabel promotionLabel = prelaunchParams2.promotionLabel;
            String extraText = promotionLabel != null ? promotionLabel.getExtraText() : null;
            if (StringUtils.hasText(extraText)) {
                // When a0.LJJIIJZLJL finds an ASCII "(", the positions of the ASCII pair are used.
                // Otherwise the full-width "（" and "）" pair is used, so a mixed pair is never
                // matched.
                if (a0.LJJIIJZLJL(extraText, "(", false)) {
                    this.highlightStart = a0.LJJIL(extraText, "(", 0, false, 6);
                    this.highlightEnd = a0.LJJIL(extraText, ")", 0, false, 6);
                } else {
                    this.highlightStart = a0.LJJIL(extraText, "（", 0, false, 6);
                    this.highlightEnd = a0.LJJIL(extraText, "）", 0, false, 6);
                }
                int i = this.highlightStart;
                // Moving the start one past the opening bracket leaves the bracket itself
                // unstyled. A start of -1 stays -1, so styling is skipped later.
                if (i >= 0) {
                    this.highlightStart = i + 1;
                }
            }
            if (StringUtils.hasText(extraText)) {
                this.text = new SpannableStringBuilder(extraText);
            }
        }
        SpannableStringBuilder spannableStringBuilder = this.text;
        if (spannableStringBuilder != null) {
            TuxTextView tuxTextView = this.textView;
            if (tuxTextView != null) {
                // Spans go on a copy, so the text field keeps the unstyled version.
                SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(spannableStringBuilder);
                // For example, "Save (10%)" has "(" at 5 and ")" at 9, so the span covers 6 to 9,
                // which is "10%". The end is exclusive, so the closing bracket stays plain.
                int min = Math.min(this.highlightStart, spannableStringBuilder.length() - 1);
                int min2 = Math.min(this.highlightEnd, spannableStringBuilder.length() - 1);
                // Styling needs both brackets. If ")" comes before "(", setSpan throws and the
                // catches leave the text unstyled.
                if (min >= 0 && min2 >= 0) {
                    Integer numResolveAttr = ThemeAttrResolver.resolveAttr(R.attr.w6, this.context);
                    // An unresolved colour attribute falls back to 0, which is fully transparent.
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(numResolveAttr != null ? numResolveAttr.intValue() : 0);
                    try {
                        spannableStringBuilder2.setSpan(foregroundColorSpan, min, min2, 18);
                    } catch (Throwable unused) {
                    }
                    FontAttrSpan fontAttrSpan = new FontAttrSpan(72, false);
                    try {
                        spannableStringBuilder2.setSpan(fontAttrSpan, min, min2, 18);
                    } catch (Throwable unused2) {
                    }
                }
                tuxTextView.setText(spannableStringBuilder2, TextView.BufferType.SPANNABLE);
            }
        }
    }
}
