/*
 * Coroutine body that attaches a LynxKitViewCache to the state holder of the shop assem's biz view
 * model, between trace markers. MixShopBridgeCallback and MixShopKitCallback launch it on a
 * background scope. invoke builds a fresh instance through create and runs its body with Unit. The
 * body finishes in one pass with no suspension point.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopSearchBizVM;
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopVerticalAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopVerticalAssem$preloadLynxViews$1", f = "MixShopVerticalAssem.kt", l = {}, m = "invokeSuspend")
public final class PreloadLynxViewsJob extends SuspendLambda implements Function2 {

    public final MixShopVerticalAssem assem;
    public final LynxKitViewCache kitViewCache;

    public PreloadLynxViewsJob(MixShopVerticalAssem assem, LynxKitViewCache cache, Continuation<? super PreloadLynxViewsJob> continuation) {
        super(2, (Continuation) continuation);
        this.assem = assem;
        kitViewCache = cache;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation works on a new instance bound to the given continuation, so instances
        // are not reused across launches.
        return ((PreloadLynxViewsJob) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        // Copies the assem and cache into the new instance; the scope argument is not used.
        return (Continuation<Unit>) (Continuation) new PreloadLynxViewsJob(assem, kitViewCache, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("MixShopVerticalAssem@5940.preloadLynxViews$1");
        // The returned suspension marker is not used, because the body never suspends.
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows if the value delivered to the coroutine is a failure, before any work is done.
        ResultUtils.throwOnFailure(value);
        // The named trace span brackets only the attach step.
        MixSortTrace.beginTrace("ec_search_mix_preload_lynx_view");
        MixShopSearchBizVM vm = assem.getMixShopBizVM2();
        LynxKitViewCache cache = kitViewCache;
        // The attach is the only real work here; it runs on whatever dispatcher launched the job.
        vm.stateHolder.attachContainer(cache);
        MixSortTrace.endTrace("ec_search_mix_preload_lynx_view");
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MixShopVerticalAssem@5940.preloadLynxViews$1");
        return unit;
    }
}
