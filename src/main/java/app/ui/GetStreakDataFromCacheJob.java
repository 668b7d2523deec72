/*
 * A coroutine body that looks up StreakData for its cacheKey in StreakDataCache. When an entry
 * exists, it hands the entry back to StreakDataCache.notifyStreakData along with the same key.
 * create and invoke clone the job for a new continuation and run it at once with Unit. Nothing
 * suspends, and the result is always Unit, so callers learn of the data only through the
 * notification.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.StreakData;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.im.streak.impl.core.StreakDataManager$getStreakDataFromCacheInner$1", f = "StreakDataManager.kt", l = {}, m = "invokeSuspend")
public final class GetStreakDataFromCacheJob extends SuspendLambda implements Function2 {

    public final String cacheKey;

    public GetStreakDataFromCacheJob(final String cacheKey, final Continuation<? super GetStreakDataFromCacheJob> continuation) {
        super(2, (Continuation) continuation);
        this.cacheKey = cacheKey;
    }

    @Override
    public final Continuation<Unit> create(final Object obj, final Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GetStreakDataFromCacheJob(this.cacheKey, (Continuation) continuation);
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        TraceLogger.begin("StreakDataManager@6dfc.getStreakDataFromCacheInner$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        final String streakId = this.cacheKey;
        final StreakData streakData = StreakDataCache.getStreakDataFromCache(streakId);
        // Skipping null means notifyStreakData never receives a missing entry; a cache miss ends
        // the job silently.
        if (streakData != null) {
            StreakDataCache.notifyStreakData(streakData, this.cacheKey);
        }
        final Unit unit = Unit.INSTANCE;
        TraceLogger.end("StreakDataManager@6dfc.getStreakDataFromCacheInner$1");
        return unit;
    }
}
