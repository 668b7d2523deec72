/*
 * A PriceTextBinder whose two checks always return false and whose config and style setters do
 * nothing. Its two text binders only set plain text.
 */
package app.ui;

import android.content.Context;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.style.DiscountTag;

public final class NoOpDiscountTextBinder implements PriceTextBinder {
    @Override
    public boolean canBindPrices(TuxTextView originPriceView, TuxTextView priceNumView, Integer priceNumContainerWidth, Integer priceNumViewContainerWidth) {
        return false;
    }

    @Override
    public boolean canBindSuffix(TuxTextView originPriceView, TuxTextView suffixView, boolean discountVisible) {
        return false;
    }

    @Override
    public void bindText(TuxTextView textView, String data, DiscountTag prettyList) {
        // Writes data unchanged; prettyList is ignored.
        textView.setText(data);
    }

    @Override
    public void setConfig(SecondaryPriceConfigHolder priceConfig) {

    }

    @Override
    public void bindDiscountStyle(TuxTextView discountTagView, PriceStyleV2 discountStyle, String discountColor, DiscountTag prettyList) {

    }

    @Override
    public void bindPriceText(TuxTextView originPriceView, String origin, String availablePrice, Context context) {
        // Shows availablePrice in the origin price view; origin and context are unused.
        originPriceView.setText(availablePrice);
    }
}
