/*
 * Contract for building the four price row views in a container of type T, configured through a
 * TagLayoutBase.
 */
package app.ui;

import com.bytedance.tux.input.TuxTextView;

public interface PriceViewCreatorV2<T> {

    TuxTextView createAvailablePriceView(T container);

    TuxTextView createDiscountTagView(T container);

    TuxTextView createOriginPriceView(T container);

    TuxTextView createSuffixView(T container);

    void setConfig(TagLayoutBase priceViewConfig);
}
