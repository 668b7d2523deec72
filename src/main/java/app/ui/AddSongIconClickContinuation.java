/*
 * Coroutine body that reports an add-song icon click for a video item and position through
 * DspLogFinisher, then completes with Unit. The params and position are captured at construction.
 * create copies them into a fresh instance for a new run, and invoke runs that instance at once,
 * so nothing in the body suspends.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationBase;

@DebugMetadata(c = "com.ss.android.ugc.aweme.music.addtodsp.feed.button.MusicAddToDspLogger$reportAddSongIconClick$1", f = "MusicAddToDspLogger.kt", l = {}, m = "invokeSuspend")
/* compiled from: MusicAddToDspLogger.kt */
public final class AddSongIconClickContinuation extends SuspendLambda implements Function2 {
    public final VideoItemParams $params;
    public final Integer $position;

    public AddSongIconClickContinuation(VideoItemParams videoItemParams, Integer num, Continuation<? super AddSongIconClickContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$params = videoItemParams;
        this.$position = num;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AddSongIconClickContinuation(this.$params, this.$position, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is dropped because create does not keep it.
        return ((ContinuationBase) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTrace.begin("MusicAddToDspLogger@6b39.reportAddSongIconClick$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // Rethrows the failure if the coroutine was resumed with one, before any reporting
        // happens.
        ResultKt.throwOnFailure(obj);
        DspLogFinisher.reportIconClick(this.$params, this.$position);
        Unit unit = Unit.INSTANCE;
        MethodTrace.end("MusicAddToDspLogger@6b39.reportAddSongIconClick$1");
        return unit;
    }
}
