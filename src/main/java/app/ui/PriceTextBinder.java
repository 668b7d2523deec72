/*
 * Contract for checking and filling price texts. It has two boolean checks, one over views and
 * widths and one over views and a discount flag. It also has setters for plain text, discount
 * style and price text. It extends PriceBinder2 with PriceViewConfigV2 as the type argument, and
 * takes its config as a SecondaryPriceConfigHolder.
 */
package app.ui;

import android.content.Context;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.style.DiscountTag;

public interface PriceTextBinder extends PriceBinder2<PriceViewConfigV2> {

    boolean canBindPrices(TuxTextView originPriceView, TuxTextView priceNumView, Integer priceNumContainerWidth, Integer priceNumViewContainerWidth);

    boolean canBindSuffix(TuxTextView originPriceView, TuxTextView suffixView, boolean discountVisible);

    void setConfig(SecondaryPriceConfigHolder priceConfig);

    void bindText(TuxTextView textView, String data, DiscountTag prettyList);

    void bindDiscountStyle(TuxTextView discountTagView, PriceStyleV2 discountStyle, String discountColor, DiscountTag discountText);

    void bindPriceText(TuxTextView originPriceView, String origin, String availablePrice, Context context);
}
