/*
 * Coroutine body that syncs the webcast LRU cache of a cached mall page. It captures one
 * FetchResult3 and requires it to be a CacheResult2 at run time, or the cast throws. create and
 * invoke follow the usual pattern: make a fresh instance for a continuation, then run
 * invokeSuspend with Unit. The body has no suspension point, works inside a named trace section
 * and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.page.ECMixMallPageDTO;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBlock;

// kotlin coroutine from ShopMallMixAssem.loadCacheData$4
@CoroutineMetadata(c = "com.ss.android.ugc.aweme.ecommerce.mall.mixhome.ShopMallMixAssem$loadCacheData$4", f = "ShopMallMixAssem.kt", l = {}, m = "invokeSuspend")
public final class LoadCacheDataPageCoroutine extends CoroutineLambda implements Function2 {
    public final FetchResult3 cacheData;

    public LoadCacheDataPageCoroutine(FetchResult3 cacheData, SuspendContinuation<? super LoadCacheDataPageCoroutine> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.cacheData = cacheData;
    }

    @Override
    public SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        return (SuspendContinuation<Unit>) (SuspendContinuation) new LoadCacheDataPageCoroutine(cacheData, (SuspendContinuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((SuspendBlock) (Object) create(obj, (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceSection.begin("ShopMallMixAssem@a45d.loadCacheData$4");
        SuspendIntrinsics.suspendedMarker();
        ResultUtils.checkResult(obj);
        // A CacheResult2 without a page DTO is a no-op apart from tracing.
        ECMixMallPageDTO eCMixMallPageDTO = ((CacheResult2) cacheData).pageDto;
        if (eCMixMallPageDTO != null) {
            eCMixMallPageDTO.syncWebcastLruCache();
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("ShopMallMixAssem@a45d.loadCacheData$4");
        return unit;
    }
}
