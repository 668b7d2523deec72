/*
 * Implements ViewFactory8 for bid views by building views from the context of a target that must
 * be a View; any other type fails the cast.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class BidViewFactory implements ViewFactory8 {
    @Override
    public final TuxTextView createSecondaryTextView(Object target) {
        View view = (View) target;
        // The plain and secondary text views are built with identical constructor arguments.
        return new TuxTextView(view.getContext(), null, 6, 0);
    }

    @Override
    public final TuxTextView createTextView(Object target) {
        View view = (View) target;
        return new TuxTextView(view.getContext(), null, 6, 0);
    }

    @Override
    public final CurrencyTextView createCurrencyView(Object target, boolean currencyShowLeft) {
        View view = (View) target;
        // Reuses a currency view already inside the target, and only that reused view receives
        // currencyShowLeft.
        CurrencyTextView currencyView = (CurrencyTextView) view.findViewById(R.id.g8n);
        if (currencyView != null) {
            currencyView.setCurrencyShowLeft(currencyShowLeft);
            return currencyView;
        }
        return new CurrencyTextView(view.getContext(), null, 6);
    }
}
