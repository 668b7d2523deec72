/*
 * Coroutine body that passes a list of PreloadItem entries to a LynxKitViewCache through
 * runWithExecutor, between trace begin and end markers. invoke creates a fresh copy bound to the
 * given continuation via create and runs it at once with Unit. The body has no suspension point
 * and returns Unit after a single pass.
 */
package app.ui;

import java.util.List;

import spark.lynx.view.LiteLynxView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.search.page.mix.container.capability.MixSparkAbility$preloadScrollSparkViews$3", f = "MixSparkAbility.kt", l = {}, m = "invokeSuspend")
public final class PreloadSparkViewsJob extends SuspendLambda implements Function2 {
    // Holds the cache that receives the preload list.
    public final LynxKitViewCache sparkAbility;
    // Entries to preload, passed to the cache exactly as given.
    public final List<PreloadItem> items;

    public PreloadSparkViewsJob(LynxKitViewCache cache, List<PreloadItem> list, Continuation<? super PreloadSparkViewsJob> continuation) {
        super(2, (Continuation) continuation);
        sparkAbility = cache;
        items = list;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation builds a new instance through create, so the captured cache and list are
        // shared across copies but no instance is reused.
        return ((PreloadSparkViewsJob) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PreloadSparkViewsJob(sparkAbility, items, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("MixSparkAbility@64fa.preloadScrollSparkViews$3");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows when the delivered value is a failure, so the cache is not called in that case.
        ResultUtils.throwOnFailure(value);
        LynxKitViewCache cache = sparkAbility;
        List<PreloadItem> list = items;
        DeferredValue2<LiteLynxView> fallback = LynxKitViewCache.fallbackKitView;
        // The whole list goes to the cache in one call with a null second argument; which items
        // are built, and on which executor, is decided by the cache.
        cache.runWithExecutor(list, null);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MixSparkAbility@64fa.preloadScrollSparkViews$3");
        return unit;
    }

}
