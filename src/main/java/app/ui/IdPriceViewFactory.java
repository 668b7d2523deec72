/*
 * Supplies PriceLayout2 with its views. The number view is looked up in the container by the id
 * given at construction, while the hide and suffix views are built new on every call.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.input.TuxTextView;

public final class IdPriceViewFactory implements PriceViewFactory<View> {

    public final int numViewId;

    public IdPriceViewFactory(int numViewId) {
        this.numViewId = numViewId;
    }

    @Override
    public CurrencyTextView createPriceNumView(View container, boolean currencyShowLeft) {
        CurrencyTextView priceNumView = container.findViewById(this.numViewId);
        if (priceNumView != null) {
            priceNumView.setCurrencyShowLeft(currencyShowLeft);
            return priceNumView;
        }
        // When the id is not found, a new CurrencyTextView is returned without the currency side
        // set and without being added to the container.
        return new CurrencyTextView(container.getContext(), null, 6);
    }

    @Override
    public TuxTextView createPriceHideView(View container) {
        // Only the container's context is used; the new view is not attached.
        return new TuxTextView(container.getContext(), null, 6, 0);
    }

    @Override
    public TuxTextView createSuffixView(View container) {
        return new TuxTextView(container.getContext(), null, 6, 0);
    }
}
