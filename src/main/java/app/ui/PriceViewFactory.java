/*
 * Creation contract PriceLayout2 uses to obtain its number, suffix and hide views lazily.
 */
package app.ui;

import com.bytedance.tux.input.TuxTextView;

public interface PriceViewFactory<T> {

    CurrencyTextView createPriceNumView(T container, boolean isCurrencyOnLeft);

    TuxTextView createSuffixView(T container);

    TuxTextView createPriceHideView(T container);
}
