/*
 * A coroutine body that, when run, registers an observer on the cached entry under
 * "video_download_status". owner is passed as the lifecycle owner, and the observer wraps
 * buttonAssem. invoke creates a new task per call and runs its body with Unit. The body has no
 * suspension points, so it finishes in one pass.
 */
package app.ui;

import Y.AObserverS203S0100000_16;

import com.ss.android.ugc.aweme.feed.assem.live.LiveNoticeCTAButtonAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendTask;

@CoroutineDebugInfo(
        c = "com.ss.android.ugc.aweme.feed.assem.live.LiveNoticeCTAButtonAssem$onViewCreated$1",
        f = "LiveNoticeCTAButtonAssem.kt",
        l = {},
        m = "invokeSuspend"
)
public final class LiveNoticeObserverTask extends CoroutineLambda implements Function2 {

    @Override
    public final Object invokeSuspend(Object result) {
        // Begins a trace section that is closed before the single return.
        TraceLogger.begin("LiveNoticeCTAButtonAssem@2d4.onViewCreated$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // Each run of this body registers one more observer; nothing here removes an earlier one.
        LiveDataCacheHolder.cache.get("video_download_status").observe(this.owner, new AObserverS203S0100000_16(this.buttonAssem, 13));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LiveNoticeCTAButtonAssem@2d4.onViewCreated$1");
        return unit;
    }

    // owner supplies the lifecycle for observe, while buttonAssem is handed to the observer. The
    // two may be the same assem.
    public LiveNoticeObserverTask(LiveNoticeCTAButtonAssem owner, LiveNoticeCTAButtonAssem buttonAssem, CoroutineContinuation<? super LiveNoticeObserverTask> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.owner = owner;
        this.buttonAssem = buttonAssem;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> completion) {
        // Ignores value and builds a fresh task with the same assems tied to completion.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new LiveNoticeObserverTask(this.owner, this.buttonAssem, (CoroutineContinuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SuspendTask) (Object) this.create(scope, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final LiveNoticeCTAButtonAssem owner;
    public final LiveNoticeCTAButtonAssem buttonAssem;
}
