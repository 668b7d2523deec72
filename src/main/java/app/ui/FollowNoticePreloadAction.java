/*
 * Coroutine step that preloads the follow feed for a red-dot notice and publishes it in the static
 * FollowFeedHolder.preloadedFeedList. invoke creates a fresh instance through create with the same
 * param, then runs it. Either path returns Unit, and the result is seen only through the holder.
 */
package app.ui;

import com.ss.android.ugc.aweme.follow.presenter.FollowFeedList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendBase;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.feed.notice.FollowNoticeHelper$preload$1", f = "FollowNoticeHelper.kt", l = {}, m = "invokeSuspend")
public final class FollowNoticePreloadAction extends SuspendLambda implements Function2 {
    public final FollowFeedParams param;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FollowNoticeHelper@dbf7.preload$1");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The holder is cleared before loading, so a null result leaves it empty and it keeps no
        // list from an earlier run.
        FollowFeedHolder.preloadedFeedList = null;
        FollowFeedList feedList = FollowFeedPreloader.loadPreloadFeed(NoticeSource.RED_DOT, param);
        // When nothing is loaded, the step ends early and the holder stays null.
        if (feedList == null) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("FollowNoticeHelper@dbf7.preload$1");
            return unit;
        }
        // The holder is set only when a non-null list was returned.
        FollowFeedHolder.preloadedFeedList = feedList;
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FollowNoticeHelper@dbf7.preload$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SuspendBase) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public FollowNoticePreloadAction(FollowFeedParams followFeedParams, Continuation<? super FollowNoticePreloadAction> continuation) {
        super(2, continuation);
        param = followFeedParams;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FollowNoticePreloadAction(param, (Continuation) continuation);
    }
}
