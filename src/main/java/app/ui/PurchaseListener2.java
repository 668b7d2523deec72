/*
 * Abstract callbacks a purchase flow drives: start, finish, purchase result, loaded options and
 * selected option, plus createParams for extra request data.
 */
package app.ui;

import com.ss.android.ugc.aweme.components.purchaseoption.PurchaseOptionWithPrice;
import com.ss.android.ugc.aweme.payment.ETInfo;
import com.ss.android.ugc.aweme.payment.IapInfo;

import java.util.HashMap;
import java.util.List;

public abstract class PurchaseListener2 {
    public ETInfo etInfo;

    public abstract void onStart();

    /**
     * In the shown flow, wastedTimeMillis is measured from the start time taken when the
     * confirmation round begins.
     */
    public abstract void onFinish(long wastedTimeMillis, boolean success, String errorMsg);

    public abstract void onPurchaseResult(boolean success, PurchaseClickParams params);

    /**
     * A null return makes PurchaseManager.startPurchase fall back to an empty map.
     */
    public abstract HashMap<String, Object> createParams(IapInfo iapInfo);

    public abstract void onOptionsLoaded(List<PurchaseOptionWithPrice> list);

    public abstract void onOptionSelected(PurchaseOptionWithPrice purchaseOptionWithPrice);
}
