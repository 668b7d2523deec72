/*
 * Deferred action that passes a map of PGC product details, keyed by string, together with its
 * extra callback data to the owner's callback.onPgcProducts, then returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProductMapCallback extends LambdaBase implements Function0 {
    public final PgcExtraCallbackData callback;
    public final HashMap<String, List<PGCSubscriptionProductDetailWithTemplateInfo>> products;
    public final PackageParams owner;

    public ProductMapCallback(PackageParams owner, HashMap<String, List<PGCSubscriptionProductDetailWithTemplateInfo>> products,
            PgcExtraCallbackData callback) {
        this.owner = owner;
        this.products = products;
        this.callback = callback;
        super(0);
    }

    @Override
    public final Object invoke() {
        // The same map instance it was built with is handed over, with nothing added or removed by
        // this class.
        this.owner.callback.onPgcProducts(this.products, this.callback);
        return Unit.INSTANCE;
    }
}
