/*
 * Mutable row model that pairs a purchase option with its selection flag and the store price text
 * shown for it, which applyIapPrices replaces.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.PurchaseOption;

public final class PurchaseOptionItem {
    public String iapPrice;
    public final PurchaseOption option;
    public boolean selected;

    public PurchaseOptionItem(PurchaseOption purchaseOption, boolean selected, String iapPrice) {
        this.option = purchaseOption;
        this.selected = selected;
        this.iapPrice = iapPrice;
    }
}
