/*
 * Finds price views already present in an inflated layout by fixed resource ids and configures
 * some of them as they are found. The origin price gets strike-through, the number view gets its
 * currency side, and the tax view gets centered, anti-aliased text. Nothing is created here.
 */
package app.ui;

import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class PriceViewFinder implements PriceViewProvider<View> {

    @Override
    public TuxTextView findAvailablePriceView(View container) {
        return container.findViewById(R.id.g6e);
    }

    @Override
    public TuxTextView findOriginPriceView(View container) {
        TuxTextView originPriceView = container.findViewById(R.id.g83);
        // findViewById returns null when the id is absent, so this line throws unless the layout
        // holds the origin price view.
        Paint paint = originPriceView.getPaint();
        paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        paint.setAntiAlias(true);
        return originPriceView;
    }

    @Override
    public CurrencyTextView findPriceNumView(View container, boolean currencyOnLeft) {
        // The view with this id must be a CurrencyTextView, or the assignment fails with a
        // ClassCastException.
        CurrencyTextView priceNumView = container.findViewById(R.id.g8k);
        priceNumView.setCurrencyShowLeft(currencyOnLeft);
        return priceNumView;
    }

    @Override
    public TuxTextView findPriceHideView(View container) {
        return container.findViewById(R.id.g8i);
    }

    @Override
    public TuxTextView findSuffixView(View container) {
        return container.findViewById(R.id.g8m);
    }

    @Override
    public TuxTextView findTaxView(View container) {
        // Like the origin price view, the tax view must be present, because it is used at once.
        TuxTextView taxView = container.findViewById(R.id.g6z);
        taxView.getPaint().setAntiAlias(true);
        taxView.setGravity(Gravity.CENTER);
        return taxView;
    }
}
