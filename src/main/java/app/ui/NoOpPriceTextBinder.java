/*
 * A PriceLayoutHelper whose two layout checks always return false and whose config and styled-tag
 * setters do nothing. Its two remaining binders only set plain text.
 */
package app.ui;

import android.content.Context;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.style.DiscountTag;

public final class NoOpPriceTextBinder implements PriceLayoutHelper {
    @Override
    public boolean checkPriceLayout(TuxTextView originPriceView, TuxTextView priceNumView, Integer totalWidth, Integer vWidth) {
        return false;
    }

    @Override
    public boolean checkAvailablePriceLayout(TuxTextView discountView, TuxTextView availablePriceView, boolean taxVisible) {
        return false;
    }

    @Override
    public void bindDiscountTag(TuxTextView discountTagView, String discountColor, DiscountTag prettyList) {
        // The string passed as discountColor becomes the tag text; prettyList is ignored.
        discountTagView.setText(discountColor);
    }

    @Override
    public void bindDiscountTagWithStyle(TuxTextView discountTagView, PriceStyle3 discountStyle, String discountColor, DiscountTag prettyList) {

    }

    @Override
    public void bindOriginPrice(TuxTextView originPriceView, String availablePrice, String taxStr, UsPriceSplitInfo usPriceSplitInfo, Context context) {
        // Only taxStr is written; availablePrice, usPriceSplitInfo and context are unused.
        originPriceView.setText(taxStr);
    }

    @Override
    public void setPriceConfig(PriceConfigHolder priceConfig) {

    }
}
