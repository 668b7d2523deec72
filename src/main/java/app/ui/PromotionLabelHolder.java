/*
 * View holder that shows a promotion label's extra text in a two-line text view, recoloring and
 * restyling the bracketed part of it. bindData rebuilds the view from scratch each time: it clears
 * the child views, resets the highlight indices and the spannable, and creates and adds a new text
 * view. It then computes the highlight range and applies spans. setVisible logs the requested
 * visibility before it delegates to the base class.
 */
package app.ui;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionLabel;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.text.StringsKt;

public final class PromotionLabelHolder extends FadeableView<LinearLayout, PromotionLabelData> {
   public TuxTextView textView;
   /**
    * These hold the highlight range within the extra text; -1 means unset, and spans are applied
    * only when both ends are non-negative.
    */
   public int highlightStart = -1;
   public int highlightEnd = -1;
   public PromotionLabelData data;
   /**
    * This is built only when the extra text is non-empty; while it stays null, bindData sets no
    * text.
    */
   public SpannableStringBuilder spannable;

   public PromotionLabelHolder(LinearLayout view) {
      super(view);
   }

   @Override
   public final boolean setVisible(boolean visible) {
      PaymentLogger2 logger = PaymentLogger2.LOGGER;
      StringBuilder builder = StringBuilderUtils.newBuilder();
      builder.append("setVisible = ").append(visible);
      String message = StringBuilderUtils.toStringSafe(builder);
      logger.getClass();
      PaymentLogger2.log(message);
      return super.setVisible(visible);
   }

   public final void bindData(PromotionLabelData data) {
      // Removing earlier children and resetting state keeps repeated binds from stacking text
      // views or reusing an old highlight.
      ViewUtils2.clearChildViews(view);
      highlightStart = -1;
      highlightEnd = -1;
      spannable = null;
      this.data = data;
      TuxTextView textView = new TuxTextView(context, null, 6, 0);
      textView.setTuxFont(71);
      textView.setMaxLines(2);
      textView.setTextColorRes(R.attr.a0u);
      ((ViewGroup) view).addView(textView, -1, -2);
      // The field is kept so that the span step below sets text on the view just added.
      this.textView = textView;
      PromotionLabelData yourData = this.data;
      String extraText;
      int start;
      int adjustedStart;
      if (yourData != null) {
         PromotionLabel label = yourData.promotionLabel;
         if (label != null) {
            extraText = label.getExtraText();
         } else {
            extraText = null;
         }

         if (StringUtils.isNotEmpty(extraText)) {
            // The highlighted part is the text between ASCII or full-width brackets
            if (StringsKt.startsWith(extraText, "(", false)) {
               highlightStart = StringsKt.LJJIL(extraText, "(", 0, false, 6);
               highlightEnd = StringsKt.LJJIL(extraText, ")", 0, false, 6);
            } else {
               highlightStart = StringsKt.LJJIL(extraText, "（", 0, false, 6);
               highlightEnd = StringsKt.LJJIL(extraText, "）", 0, false, 6);
            }

            // A non-negative start moves forward by one so that the opening bracket itself is not
            // highlighted, for example 0 becomes 1; a negative value stays as it is.
            start = highlightStart;
            if (start >= 0) {
               adjustedStart = start + 1;
            } else {
               adjustedStart = start;
            }

            highlightStart = adjustedStart;
         }

         if (StringUtils.isNotEmpty(extraText)) {
            spannable = new SpannableStringBuilder(extraText);
         }
      }

      SpannableStringBuilder value = spannable;
      if (value != null) {
         TuxTextView textView2 = this.textView;
         if (textView2 != null) {
            SpannableStringBuilder result = new SpannableStringBuilder(value);
            // Both ends are capped at the last index, so with a 10-character text an end of 12
            // becomes 9.
            int spanStart = Math.min(highlightStart, value.length() - 1);
            int spanEnd = Math.min(highlightEnd, value.length() - 1);
            // Spans are applied only when both indices are non-negative; otherwise the plain text
            // is shown.
            if (spanStart >= 0 && spanEnd >= 0) {
               Integer color = ThemeAttrResolver2.resolveAttrColor(R.attr.w6, context);
               // If the theme attribute does not resolve, the color falls back to 0.
               ForegroundColorSpan colorSpan = new ForegroundColorSpan(color != null ? color.intValue() : 0);

               // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE. A failing setSpan, such as one whose
               // end comes before its start, is swallowed so that the text is still shown.
               try {
                  result.setSpan(colorSpan, spanStart, spanEnd, 18);
               } catch (Throwable e) {
               }

               FontAttrSpan fontSpan = new FontAttrSpan(72, false);

               try {
                  result.setSpan(fontSpan, spanStart, spanEnd, 18);
               } catch (Throwable e) {
               }
            }

            // The styled copy is set on the view, while the stored spannable stays unstyled.
            textView2.setText(result, TextView.BufferType.SPANNABLE);
         }
      }

   }
}
