/*
 * Coroutine body that starts a price lookup for a purchase button and hands the results to an
 * observer. create copies the captured price key and button params into a new instance and stores
 * the coroutine receiver in scope; invoke builds that instance and runs its body. invokeSuspend
 * treats the receiver as a FlowCollector2. When the product id and original price are present, it
 * requests prices for that one product and registers an observer that holds the key, params and
 * collector. The body returns Unit right away with no suspension point, and prices arrive later
 * through the observer.
 */
package app.ui;

import Y.AObserverS135S0300000_19;

import com.ss.android.ugc.aweme.components.purchasebutton.PurchaseButtonParams;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.components.purchasebutton.PurchaseButtonComponentKt$PurchaseButtonComponent$2$buttonDisplayText$2$1", f = "PurchaseButtonComponent.kt", l = {}, m = "invokeSuspend")
public final class PurchaseButtonPriceSuspendLambda extends SuspendLambda implements Function2 {

    // Receiver given to create; read back as the collector in invokeSuspend.
    public Object scope;
    public final PriceKeyHolder priceKey;
    public final PurchaseButtonParams buttonParams;

    public PurchaseButtonPriceSuspendLambda(PriceKeyHolder priceKeyHolder, PurchaseButtonParams purchaseButtonParams, Continuation<? super PurchaseButtonPriceSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
        this.priceKey = priceKeyHolder;
        this.buttonParams = purchaseButtonParams;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        PurchaseButtonPriceSuspendLambda purchaseButtonPriceSuspendLambda = new PurchaseButtonPriceSuspendLambda(this.priceKey, this.buttonParams, (Continuation) continuation);
        purchaseButtonPriceSuspendLambda.scope = obj;
        return (Continuation<Unit>) (Continuation) purchaseButtonPriceSuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((CoroutineScope) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Trace begin and end bracket the whole body, including the early-exit paths.
        TraceLogger.begin("PurchaseButtonComponentKt@c391.PurchaseButtonComponent$2$buttonDisplayText$2$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows first if the resumed value carries a failure, before any lookup starts.
        ResultUtils.throwOnFailure(obj);
        final FlowCollector2 flowCollector2 = (FlowCollector2) this.scope;
        PriceKeyHolder priceKeyHolder = this.priceKey;
        // Skips the lookup when the key, product id, params or original price is null; the
        // discounted price may be null.
        if (priceKeyHolder != null) {
            String str = priceKeyHolder.productId;
            if (str != null) {
                PurchaseButtonParams purchaseButtonParams = this.buttonParams;
                if (purchaseButtonParams != null && purchaseButtonParams.originalPrice != null) {
                    // observeForever attaches the observer without a lifecycle owner, so it stays
                    // registered after this body returns.
                    LiveDataHelper.fetchPrices(AppContextHolder20.getContext(), Collections.singletonList(new PriceParams(str, purchaseButtonParams.originalPrice, purchaseButtonParams.discountedPrice))).observeForever(new AObserverS135S0300000_19(this.priceKey, this.buttonParams, flowCollector2, 1));
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PurchaseButtonComponentKt@c391.PurchaseButtonComponent$2$buttonDisplayText$2$1");
        return unit;
    }
}
