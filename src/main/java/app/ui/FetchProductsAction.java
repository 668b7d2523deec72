/*
 * Deferred product fetch: when invoked, it calls the loader's loadProducts with the event's code,
 * the state and the shared productGroups map. A SubscriptionProductMapCallback built from params,
 * the same map and extraCallback handles success, while the failure action is wrapped in
 * UnitCallbackWrapper2. Invoking it always returns Unit, whatever the fetch later does.
 */
package app.ui;

import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FetchProductsAction extends LambdaBase implements Function0 {
    public final BasePurchaseInfo event;
    public final SubscriptionLoader fetcher;
    public final SubscriptionState2 state;
    public final HashMap<String, List<SubscriptionProductDetailWithTemplateInfo>> productGroups;
    public final FetchParams2 params;
    public final ExtraCallbackData extraCallback;
    /**
     * Typed as a plain Function0, although the constructor accepts only an ErrorNotifyActionCopy
     * here.
     */
    public final Function0<Unit> onFailure;

    public FetchProductsAction(SubscriptionLoader fetcher,
                               BasePurchaseInfo event,
                               SubscriptionState2 state,
                               HashMap productGroups,
                               FetchParams2 params,
                               ExtraCallbackData extraCallback,
                               ErrorNotifyActionCopy onFailure
    ) {
        super(0);
        this.fetcher = fetcher;
        this.event = event;
        this.state = state;
        this.productGroups = productGroups;
        this.params = params;
        this.extraCallback = extraCallback;
        this.onFailure = onFailure;
    }

    @Override
    public final Object invoke() {
        // The same productGroups instance is given both to the loader and to the success callback.
        this.fetcher.loadProducts(
                this.event.code,
                this.state,
                this.productGroups,
                new SubscriptionProductMapCallback(this.params, this.productGroups, this.extraCallback),
                new UnitCallbackWrapper2(this.onFailure));
        return Unit.INSTANCE;
    }
}
