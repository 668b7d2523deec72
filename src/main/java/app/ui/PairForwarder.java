/*
 * Adapter that forwards its argument, a pair of a string and a product detail list, to the wrapped
 * SubPackageListUpdater, and always returns Unit whatever the updater returns.
 */
package app.ui;

import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PairForwarder extends Lambda implements Function1 {
    public final Function1<Pair<String, ? extends List<SubscriptionProductDetailWithTemplateInfo>>, Unit> callback;

    public PairForwarder(SubPackageListUpdater updater) {
        super(1);
        // Generic type arguments are erased at runtime, so this cast checks only that the updater
        // is a Function1.
        this.callback = (Function1<Pair<String, ? extends List<SubscriptionProductDetailWithTemplateInfo>>, Unit>) (Function1) updater;
    }

     @Override
     public final Object invoke(Object argument){
        ((Function1) callback).invoke(argument);
        return Unit.INSTANCE;
     }
}
