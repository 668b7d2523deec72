/*
 * Deferred action that, when invoked, hands the shared product map together with the helper's
 * current state to the request's result callback. It returns Unit so it can stand wherever a
 * Kotlin no-argument function is expected.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProductMapLoadAction extends LambdaBase implements Function0 {
    public final PackageParams request;
    public final HashMap<String, List<PGCSubscriptionProductDetailWithTemplateInfo>> productMap;
    public final PgcProductHelper productHelper;

    public ProductMapLoadAction(PackageParams request, HashMap<String, List<PGCSubscriptionProductDetailWithTemplateInfo>> map, PgcProductHelper helper) {
        super(0);
        this.request = request;
        this.productMap = map;
        this.productHelper = helper;
    }

    @Override
    public final Object invoke() {
        this.request.callback.onResult(this.productMap, this.productHelper.state);

        return Unit.INSTANCE;
    }
}
