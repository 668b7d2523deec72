/*
 * Marks the secondary result on a shared SubscriptionState3 as true and, if the state then reports
 * accepted, publishes the product map. Publishing caches the map (except for plan changes),
 * signals the request callback that it is done, delivers the map with the PgcCallback and logs its
 * price info.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PurchaseSuccessAction extends LambdaBase implements Function0 {
    public final SubscriptionState3 subscribeState;
    public final PackageParams session;
    public final HashMap<String, List<PGCSubscriptionProductDetailWithTemplateInfo>> productMap;
    public final PgcSubscribeGroupSession listener;
    public final PgcCallback callback;

    public PurchaseSuccessAction(SubscriptionState3 state, PackageParams request,
                          HashMap<String, List<PGCSubscriptionProductDetailWithTemplateInfo>> map,
                          PgcSubscribeGroupSession group, PgcCallback callback1) {
        super(0);
        this.subscribeState = state;
        this.session = request;
        this.productMap = map;
        this.listener = group;
        this.callback = callback1;
    }

    @Override
    public final Object invoke() {
        // Set before the check so isAccepted sees this outcome; when the state is not accepted
        // yet, nothing is cached or delivered by this call.
        this.subscribeState.secondaryResult = Boolean.TRUE;

        if (!this.subscribeState.isAccepted()) {
            return Unit.INSTANCE;
        }

        // Plan-change requests skip the template cache but still reach the callback.
        if (this.session.status != SubscriptionType.PLAN_CHANGE) {
            PgcSubscriptionCache.INSTANCE.putTemplates(this.session.productId, this.session.sceneVersion, this.session.status, this.productMap);
        }

        // onDone is called before onResult receives the map.
        this.session.callback.onDone();
        this.session.callback.onResult(this.productMap, this.callback);
        PgcSubscriptionHelper.logPriceInfoMap(this.productMap);
        return Unit.INSTANCE;
    }
}
