package app.ui;

import com.ss.android.ugc.aweme.model.PaywallInfoModel;
import com.ss.android.ugc.aweme.model.PurchaseOption;

import java.util.List;

/**
 * Callback that receives the purchase options together with their indexed prices, the paywall info
 * and the currently selected price entry.
 */
public interface PurchaseOptionsCallback {
    void onPurchaseOptions(List<PurchaseOption> options,
        List<IndexedPriceInfo> purchasePriceList,
        PaywallInfoModel paywallInfo,
        IndexedPriceInfo selectedPurchasePriceInfo);
}
