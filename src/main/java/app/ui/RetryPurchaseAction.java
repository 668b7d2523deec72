/*
 * Deferred action that retries a failed product fetch through PgcProductHelper.retryPurchase. When
 * invoked it takes an error code from the stored fetch result. It passes that code with the
 * subscription state, the shared product map, a ProductMapCallback built from the request, map and
 * callback data, and the fallback action wrapped in a UnitActionHolder.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RetryPurchaseAction extends LambdaBase implements Function0 {
    public final PgcProductHelper callback;
    public final IapProductFetchResult result;
    public final SubscriptionState3 state;
    public final HashMap<String, List<PGCSubscriptionProductDetailWithTemplateInfo>> productMap;
    public final PackageParams request;
    public final PgcCallback callbackData;
    public final Function0<Unit> fallbackAction;

    public RetryPurchaseAction(PgcProductHelper callback, IapProductFetchResult result, SubscriptionState3 state, HashMap<String, List<PGCSubscriptionProductDetailWithTemplateInfo>> productMap, PackageParams request, PgcCallback callbackData, FallbackReportTask fallbackAction) {
        super(0);
        this.callback = callback;
        this.result = result;
        this.state = state;
        this.productMap = productMap;
        this.request = request;
        this.callbackData = callbackData;
        this.fallbackAction = fallbackAction;
    }

    @Override
    public final Object invoke() {
        PgcProductHelper helper = this.callback;
        // Uses 0 when the result has no error or the error has no code; otherwise uses the code's
        // numeric value.
        int errorCode = (this.result.error != null && this.result.error.code != null) ? this.result.error.code.getValue() : 0;
        SubscriptionState3 subscriptionState = this.state;
        HashMap<String, List<PGCSubscriptionProductDetailWithTemplateInfo>> hashMap = this.productMap;
        // The same map object is given to the helper and to the ProductMapCallback, so both work
        // on one map.
        helper.retryPurchase(errorCode, subscriptionState, hashMap, new ProductMapCallback(this.request, hashMap, this.callbackData), new UnitActionHolder(this.fallbackAction));
        return Unit.INSTANCE;
    }
}
