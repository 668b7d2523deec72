/*
 * Builds the price text shown in PGC package rows as a SpannableStringBuilder. A period style is
 * applied only in the auto-renewal case.
 */
package app.ui;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.ss.android.ugc.tiktok.lite.R;

public final class PgcPriceSpanBuilder {
    /**
     * With isAutoRenewal true and hasOffer false, the price is formatted into the string resource
     * p41. In every other case the raw price is used. price must be non-null, because its length
     * is read.
     */
    public static SpannableStringBuilder buildPgcPriceSpannable(ScalableTextView2 textView, String price, boolean isAutoRenewal, boolean hasOffer) {
        int layoutDirectionFromLocale = TextUtils.getLayoutDirectionFromLocale(PriceTextUtils.getCurrentLocale());
        String displayPrice;
        if (isAutoRenewal && !hasOffer) {
            displayPrice = DisplayUtils3.getStringFormatted(R.string.p41, price);
        } else {
            displayPrice = price;
        }
        int length = displayPrice.length();
        // The styled range starts after the price, shifted by one in a right-to-left locale
        // (direction 1). For example, with a 5-character price formatted into a 13-character
        // string, the start is 5 in a left-to-right locale or 6 in a right-to-left one, and the
        // end is 13. If no formatting happened, the start equals the length and the range is
        // empty.
        int spanStart = displayPrice.length() > price.length() ? layoutDirectionFromLocale == 1 ? price.length() + 1 : price.length() : price.length();
        Logger26.log("PriceUtil",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("buildPriceSpannable price=").append(price).append(" isAutoRenewal=")
                .append(isAutoRenewal).append(" hasOffer=").append(hasOffer).append(" displayPrice=").append(displayPrice)));
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(displayPrice);
        // Styling is skipped whenever isAutoRenewal is false. When there is an offer, the range is
        // empty because displayPrice equals price.
        if (isAutoRenewal) {
            TextStyleHelper.applyTextStyle(textView.getContext(), builder, spanStart, length, 33, 8, 400);
        }
        return builder;
    }
}
