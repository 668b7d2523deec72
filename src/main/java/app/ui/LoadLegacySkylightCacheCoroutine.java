/*
 * Coroutine body that reads a cached skylight result for a view model's source type and cache key,
 * stores it on the model, and triggers a manual list refresh when something was found. create
 * makes a fresh copy bound to the same model and key, and invoke runs that copy in a single step,
 * since the body has no suspension point.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.vm.FeedSkylightListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendInvoker;

public final class LoadLegacySkylightCacheCoroutine extends SuspendLambda implements Function2 {
    public final FeedSkylightListViewModel model;
    public final String cacheKey;

    public LoadLegacySkylightCacheCoroutine(FeedSkylightListViewModel feedSkylightListViewModel, String str, Continuation<? super LoadLegacySkylightCacheCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.model = feedSkylightListViewModel;
        this.cacheKey = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadLegacySkylightCacheCoroutine(model, cacheKey, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FeedSkylightListViewModel@458.loadLegacySkylightCache$2");
        CoroutineSingletons.getCoroutineSuspended();
        // Checks the result handed in on resumption before any work is done.
        ResultUtils.throwOnFailure(obj);
        this.model.pendingRefreshResult = this.model.getRepository().loadFromCache(this.model.getSourceType(), this.cacheKey);
        // A null cache result leaves pendingRefreshResult null and skips the refresh, so nothing
        // is redrawn from an empty cache.
        if (this.model.pendingRefreshResult != null) {
            FeedSkylightListViewModel.callSuperManualListRefresh(this.model);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FeedSkylightListViewModel@458.loadLegacySkylightCache$2");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendInvoker) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
