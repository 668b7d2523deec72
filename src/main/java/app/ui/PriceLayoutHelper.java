/*
 * Declares the price-row operations on TuxTextView. There are two boolean layout checks on a pair
 * of views, one taking two optional Integers and one taking a flag. There is discount-tag binding
 * with or without a PriceStyle3, and original-price binding with a second text, UsPriceSplitInfo
 * and a Context. setPriceConfig installs a UsPriceStyleConfig. The interface extends
 * PriceStyleMarker parameterised by PriceViewConfig.
 */
package app.ui;

import android.content.Context;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.style.DiscountTag;

public interface PriceLayoutHelper extends PriceStyleMarker<PriceViewConfig> {
  boolean checkPriceLayout(TuxTextView firstView, TuxTextView secondView, Integer firstValue, Integer secondValue);

  boolean checkAvailablePriceLayout(TuxTextView firstView, TuxTextView secondView, boolean flag);

  void bindDiscountTag(TuxTextView tuxTextView, String text, DiscountTag discountTag);

  void bindDiscountTagWithStyle(TuxTextView tuxTextView, PriceStyle3 priceStyle, String text, 
      DiscountTag discountTag);

  void bindOriginPrice(TuxTextView tuxTextView, String text, String secondText, UsPriceSplitInfo priceSplitInfo, 
      Context context);

  void setPriceConfig(UsPriceStyleConfig config);
}
