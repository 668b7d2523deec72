/*
 * Coroutine body that reports, through DspLogFinisher, whether the add-song element for a video
 * item is visible, and then completes with Unit. create rebuilds the instance with the same params
 * and flag for each run, and invoke executes it immediately without suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationBase;

@DebugMetadata(c = "com.ss.android.ugc.aweme.music.addtodsp.feed.button.MusicAddToDspLogger$reportAddSongShowEvent$1", f = "MusicAddToDspLogger.kt", l = {}, m = "invokeSuspend")
/* compiled from: MusicAddToDspLogger.kt */
public final class AddSongShowEventContinuation extends SuspendLambda implements Function2 {
    public final VideoItemParams $params;
    public final boolean $visible;

    public AddSongShowEventContinuation(VideoItemParams videoItemParams, boolean z, Continuation<? super AddSongShowEventContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$params = videoItemParams;
        this.$visible = z;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AddSongShowEventContinuation(this.$params, this.$visible, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationBase) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTrace.begin("MusicAddToDspLogger@6b39.reportAddSongShowEvent$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here, so no report is sent in that case.
        ResultKt.throwOnFailure(obj);
        // The third argument is fixed to false on this path; only the params and the visibility
        // flag vary per run.
        DspLogFinisher.reportShowEvent(this.$params, this.$visible, false);
        Unit unit = Unit.INSTANCE;
        MethodTrace.end("MusicAddToDspLogger@6b39.reportAddSongShowEvent$1");
        return unit;
    }
}
