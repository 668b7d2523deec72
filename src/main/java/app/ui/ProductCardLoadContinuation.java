/*
 * Coroutine body that runs once a product card's load result arrives; it binds pending Lynx data
 * to the card's feed view through a static controller method. invoke builds a fresh instance
 * through create, carrying the same card reference, runs it with Unit and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommercelive.audience.common.business.feed.popcard.EcLiveProductCard$showCardIfNeeded$1$4$4$onLoadResult$1", f = "EcLiveProductCard.kt", l = {}, m = "invokeSuspend")
public final class ProductCardLoadContinuation extends SuspendLambda implements Function2 {
    public final FeedProductCardController card;

    public ProductCardLoadContinuation(FeedProductCardController card, Continuation<? super ProductCardLoadContinuation> continuation) {
        super(2, continuation);
        this.card = card;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Trace.beginSection("EcLiveProductCard@521a.showCardIfNeeded$1$4$4$onLoadResult$1");
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, so no binding happens for it.
        ResultKt.throwOnFailure(obj);
        // The card's view is read when the body runs, so its current feedCardView is used, not the
        // one present at construction.
        FeedProductCardController.bindPendingLynxData(this.card.feedCardView);
        Unit unit = Unit.INSTANCE;
        Trace.endSection("EcLiveProductCard@521a.showCardIfNeeded$1$4$4$onLoadResult$1");
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProductCardLoadContinuation(this.card, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProductCardLoadContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
