/*
 * Deferred action that gives a ready product map and the loader's session data to the owner's
 * listener. SubscriptionLoader builds it as the success callback of the query that covers only
 * fallback templates.
 */
package app.ui;

import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FallbackProductCallback extends LambdaBase implements Function0 {
    public final FetchParams2 owner;
    public final HashMap<String, List<SubscriptionProductDetailWithTemplateInfo>> products;
    public final SubscriptionLoader loader;

    public FallbackProductCallback(FetchParams2 owner,
            HashMap<String, List<SubscriptionProductDetailWithTemplateInfo>> products, SubscriptionLoader loader) {
        this.owner = owner;
        this.products = products;
        this.loader = loader;
        super(0);
    }

    @Override
    public final Object invoke() {
        // The map is handed over as the same instance, so the listener sees whatever the fallback
        // query added to it before this ran.
        this.owner.listener.onProducts(this.products, this.loader.session);
        return Unit.INSTANCE;
    }
}
