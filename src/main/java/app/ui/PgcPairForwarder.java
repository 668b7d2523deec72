/*
 * Adapter that forwards its argument, a pair of a string and a product detail list, to the wrapped
 * PackageListRefresher, and always returns Unit whatever the refresher returns.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PgcPairForwarder extends Lambda implements Function1 {
    public final Function1<Pair<String, ? extends List<PGCSubscriptionProductDetailWithTemplateInfo>>, Unit> callback;

    public PgcPairForwarder(PackageListRefresher refresher) {
        super(1);
        // Generic type arguments are erased at runtime, so this cast checks only that the
        // refresher is a Function1.
        this.callback = (Function1<Pair<String, ? extends List<PGCSubscriptionProductDetailWithTemplateInfo>>, Unit>) (Function1) refresher;
    }

     @Override
     public final Object invoke(Object argument){
        ((Function1) callback).invoke(argument);
        return Unit.INSTANCE;
     }
}
