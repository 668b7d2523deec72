/*
 * Coroutine body that stores a preloaded following-feed list in FollowFeedCache. It never
 * suspends: invoke builds a fresh copy through create and runs invokeSuspend straight away, which
 * rethrows any failed result passed in, writes feedList into the cache and returns Unit, bracketed
 * by begin and end trace markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.follow.presenter.FollowFeedList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendContinuationBase;

@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.cache.FollowingFeedAssem$doPreload$3",
    f = "FollowingFeedAssem.kt",
    l = {},
    m = "invokeSuspend"
)
public final class FollowingFeedPreloadCoroutine extends SuspendLambda2 implements Function2 {
    public final FollowFeedList feedList;

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        // Each copy carries the same feedList, so every run caches the same list.
        return (SuspendContinuation<Unit>) (SuspendContinuation) new FollowingFeedPreloadCoroutine(this.feedList, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FollowingFeedAssem@e42c.doPreload$3");
        // The returned marker is unused because the body has no suspension point.
        SuspendMarker.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        FollowFeedCache.INSTANCE.updateCache(this.feedList);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FollowingFeedAssem@e42c.doPreload$3");
        return unit;
    }

    public FollowingFeedPreloadCoroutine(FollowFeedList followFeedList, SuspendContinuation<? super FollowingFeedPreloadCoroutine> continuation) {
        // Arity 2 matches the two parameters of Function2.
        super(2, (SuspendContinuation) continuation);
        this.feedList = followFeedList;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SuspendContinuationBase) this.create(p1, (SuspendContinuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
