/*
 * Coroutine body that renders cached mall data on a ShopMallMixAssem. It captures the assem, the
 * fetched cache result and a scope holder. create makes a fresh instance with the same captured
 * values and a new continuation. invoke chains create and invokeSuspend with Unit, so each call
 * runs the body once. The body has no suspension point. It calls renderCacheData inside a named
 * trace section and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.ShopMallMixAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBlock;

// kotlin coroutine from ShopMallMixAssem.loadCacheData$2$1
@CoroutineMetadata(c = "com.ss.android.ugc.aweme.ecommerce.mall.mixhome.ShopMallMixAssem$loadCacheData$2$1", f = "ShopMallMixAssem.kt", l = {}, m = "invokeSuspend")
public final class LoadCacheDataCoroutine extends CoroutineLambda implements Function2 {
    public final ShopMallMixAssem assem;
    public final FetchResult3 fetchResult;
    public final CoroutineScopeHolder3 scopeHolder;

    public LoadCacheDataCoroutine(ShopMallMixAssem assem, FetchResult3 fetchResult, CoroutineScopeHolder3 scopeHolder, SuspendContinuation<? super LoadCacheDataCoroutine> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.assem = assem;
        this.fetchResult = fetchResult;
        this.scopeHolder = scopeHolder;
    }

    // Captured values are shared with the new instance; only the continuation differs.
    @Override
    public SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        return (SuspendContinuation<Unit>) (SuspendContinuation) new LoadCacheDataCoroutine(assem, fetchResult, scopeHolder, (SuspendContinuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((SuspendBlock) (Object) create(obj, (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        // The trace section is opened before result checking and rendering, and closed only after
        // renderCacheData returns normally.
        TraceSection.begin("ShopMallMixAssem@a45d.loadCacheData$2$1");
        SuspendIntrinsics.suspendedMarker();
        ResultUtils.checkResult(obj);
        assem.renderCacheData(fetchResult, scopeHolder);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("ShopMallMixAssem@a45d.loadCacheData$2$1");
        return unit;
    }
}
