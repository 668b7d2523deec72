/*
 * Lookup contract for existing price views in a container of type T; PriceViewFinder implements it
 * with View containers.
 */
package app.ui;

import com.bytedance.tux.input.TuxTextView;

public interface PriceViewProvider<T> {

    TuxTextView findOriginPriceView(T container);

    CurrencyTextView findPriceNumView(T container, boolean isCurrencyOnLeft);

    TuxTextView findSuffixView(T container);

    TuxTextView findPriceHideView(T container);

    TuxTextView findAvailablePriceView(T container);

    TuxTextView findTaxView(T container);

}
