/*
 * Adapts a PgcProductHandler to a plain two-argument Kotlin function. invoke forwards both
 * arguments unchanged to the stored handler and always returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PgcProductInvoker extends LambdaBase implements Function2 {
    public final Function2<PgcSubscriptionHost, Pair<String, ? extends List<PGCSubscriptionProductDetailWithTemplateInfo>>, Unit> callback;

    public PgcProductInvoker(PgcProductHandler f) {
        super(2);
        // The double cast through raw Function2 skips generic checks, so argument type mismatches
        // surface only when invoke runs.
        callback = (Function2<PgcSubscriptionHost, Pair<String, ? extends List<PGCSubscriptionProductDetailWithTemplateInfo>>, Unit>) (Function2) f;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Function2) callback).invoke(p1, p2);
        // The handler's own return value is discarded, and the caller always sees Unit.
        return Unit.INSTANCE;
    }
}
