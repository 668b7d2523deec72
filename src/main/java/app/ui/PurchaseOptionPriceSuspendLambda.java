/*
 * Coroutine body that starts a price lookup for one purchase option card. The product id, the
 * option with its prices, and a result holder are captured in the constructor. create copies them
 * into a new instance and stores the coroutine receiver in scope. invokeSuspend then treats that
 * receiver as a FlowCollector2 and requests prices for the single product. It registers an
 * observer that receives the id, the collector and the holder, and returns Unit without
 * suspending.
 */
package app.ui;

import Y.AObserverS71S1200000_19;

import com.ss.android.ugc.aweme.components.purchaseoption.PurchaseOptionWithPrice;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.components.purchaseoption.PurchaseOptionsListKt$PurchaseOptionCard$price$2$1", f = "PurchaseOptionsList.kt", l = {}, m = "invokeSuspend")
public final class PurchaseOptionPriceSuspendLambda extends SuspendLambda implements Function2 {

    public Object scope;
    public final String productId;
    public final PurchaseOptionWithPrice priceOption;
    // Result holder passed on to the observer together with the product id and collector.
    public final MutableValueHolder<PurchaseOptionWithPrice> resultLiveData;

    public PurchaseOptionPriceSuspendLambda(String str, PurchaseOptionWithPrice purchaseOptionWithPrice, MutableValueHolder<PurchaseOptionWithPrice> mutableValueHolder, Continuation<? super PurchaseOptionPriceSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
        this.productId = str;
        this.priceOption = purchaseOptionWithPrice;
        this.resultLiveData = mutableValueHolder;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        PurchaseOptionPriceSuspendLambda purchaseOptionPriceSuspendLambda = new PurchaseOptionPriceSuspendLambda(this.productId, this.priceOption, this.resultLiveData, (Continuation) continuation);
        purchaseOptionPriceSuspendLambda.scope = obj;
        return (Continuation<Unit>) (Continuation) purchaseOptionPriceSuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((CoroutineScope) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PurchaseOptionsListKt@1407.PurchaseOptionCard$price$2$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows a failed resume value before the lookup starts.
        ResultUtils.throwOnFailure(obj);
        final FlowCollector2 flowCollector2 = (FlowCollector2) this.scope;
        // Unlike the button variant, nothing is null-checked here, so priceOption must be
        // non-null; the observer is attached with observeForever and outlives this body.
        LiveDataHelper.fetchPrices(AppContextHolder20.getContext(), Collections.singletonList(new PriceParams(this.productId, this.priceOption.originalPrice, this.priceOption.discountedPrice))).observeForever(new AObserverS71S1200000_19(this.productId, flowCollector2, this.resultLiveData, 1));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PurchaseOptionsListKt@1407.PurchaseOptionCard$price$2$1");
        return unit;
    }
}
