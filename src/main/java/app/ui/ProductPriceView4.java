/*
 * A LinearLayout that inflates its content with a themed inflater, then wires a price controller
 * to a child view and an auction winner info view to the user info container. bindData passes an
 * item's price data to the controller and the whole item to the info view.
 */
package app.ui;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class ProductPriceView4 extends LinearLayout {
    public final FrameLayout userInfoContainer;
    public final PriceLayout2<ViewGroup> productPriceController;
    public final AuctionWinnerInfoView auctionInfoView;

    public ProductPriceView4(Context context) {
        super(context, null, 0);
        // The cloned inflater uses this themed context, so inflated views take the R.style.aax
        // theme while this view keeps the original context.
        Context pricedContext = new ContextThemeWrapper(context, R.style.aax);
        LayoutInflater inflater = ViewUtils5.layoutInflaterOf(context).cloneInContext(pricedContext);
        // With no inflater nothing is inflated, and findViewById below then returns null.
        if (inflater != null) {
            ViewUtils5.inflate(R.layout.by6, inflater, this);
        }
        this.userInfoContainer = (FrameLayout) findViewById(R.id.user_info_container);
        this.productPriceController = new PriceLayout2<>(
                this,
                new IdPriceViewFactory(R.id.r54),
                2,
                2
        );
        this.auctionInfoView = new AuctionWinnerInfoView(this.userInfoContainer, 1, 2);
    }

    public final void bindData(AuctionUserInfoPowerItem item) {
        // Price binding is skipped when priceData is null, so the controller keeps what it last
        // showed; the auction view is bound on every call.
        if (item.priceData != null) {
            this.productPriceController.bind(item.priceData);
        }
        this.auctionInfoView.bindData(item);
    }

    public final PriceLayout2<ViewGroup> getProductPriceController() {
        return this.productPriceController;
    }
}
