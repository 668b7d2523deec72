/*
 * Coroutine body that registers a destroy observer for the music cover on a lifecycle. invoke
 * builds a copy with the same lifecycle and observer and runs it at once. There is no suspension
 * point, so the body ends in one pass and returns Unit.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicCoverAssem$withDestroy$observer$1;

import coroutines.SuspendInvoker;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.feed.assem.music.VideoMusicCoverAssem$withDestroy$1", f = "VideoMusicCoverAssem.kt", l = {}, m = "invokeSuspend")
public final class MusicCoverDestroyObserverJob extends SuspendLambda implements Function2 {
    public final Lifecycle lifecycle;
    public final VideoMusicCoverAssem$withDestroy$observer$1 observer;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("VideoMusicCoverAssem@aa4.withDestroy$1");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // Unlike AddLifecycleObserverJob, this code does not null-check the lifecycle, so a null
        // one throws here. An androidx LifecycleRegistry ignores an attempt to add the same
        // observer a second time.
        lifecycle.addObserver(observer);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("VideoMusicCoverAssem@aa4.withDestroy$1");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SuspendInvoker) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public MusicCoverDestroyObserverJob(Lifecycle lifecycle, VideoMusicCoverAssem$withDestroy$observer$1 observer, Continuation<? super MusicCoverDestroyObserverJob> completion) {
        super(2, (Continuation) completion);
        this.lifecycle = lifecycle;
        this.observer = observer;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new MusicCoverDestroyObserverJob(lifecycle, observer, (Continuation) completion);
    }
}
