/*
 * Completion step for the subscription side of a product load. It marks that side as finished in
 * the shared SubscriptionState2. Only when the state reports itself eligible does it cache the
 * product map, end the listener's loading state, deliver the products and log prices. When
 * isEligible is false, nothing is delivered.
 */
package app.ui;

import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FallbackPurchaseCallback extends LambdaBase implements Function0 {
    public final ExtraCallbackData callbackData;
    public final SubscribeGroupSession fallbackCallback;
    public final SubscriptionState2 state;
    public final HashMap<String, List<SubscriptionProductDetailWithTemplateInfo>> products;
    public final FetchParams2 owner;

    public FallbackPurchaseCallback(SubscriptionState2 state,
                                    FetchParams2 owner,
                                    HashMap<String, List<SubscriptionProductDetailWithTemplateInfo>> products,
                                    SubscribeGroupSession fallbackCb,
                                    ExtraCallbackData callbackData) {
        this.state = state;
        this.owner = owner;
        this.products = products;
        this.fallbackCallback = fallbackCb;
        this.callbackData = callbackData;
        super(0);
    }

    @Override
    public final Object invoke() {
        // This is set before isEligible is checked, so the check runs with the subscription side
        // already marked as done.
        this.state.subscribeDone = Boolean.TRUE;
        if (this.state.isEligible()) {
            FetchParams2 p = this.owner;
            SubscriptionType scenario = p.scenario;
            // Plan-change results are delivered but never written to SubscriptionCache.
            if (scenario != SubscriptionType.PLAN_CHANGE) {
                SubscriptionCache.INSTANCE.putSubscriptionEntry(p.scene, p.productType, scenario, this.products);
            }
            // onLoadingDone comes before onProducts, so the listener leaves its loading state
            // before it receives the map.
            this.owner.listener.onLoadingDone();
            this.owner.listener.onProducts(this.products, this.callbackData);
            SubscriptionPackageUtils.printPriceInfo(this.products);
        }
        return Unit.INSTANCE;
    }
}
