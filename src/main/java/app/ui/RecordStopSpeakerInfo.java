/*
 * A suspend lambda that reads the instant-clone speaker info object from the service and returns
 * it as the coroutine result, inside matching TraceSection calls. It does not suspend. Each create
 * or invoke call produces a new instance.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.sticker.read.instantvop.InstantVoiceCloneView$initFragments$2$recordStopClick$1$vopInfo$1", f = "InstantVoiceCloneView.kt", l = {}, m = "invokeSuspend")
public final class RecordStopSpeakerInfo extends SuspendLambda implements Function2 {
    public RecordStopSpeakerInfo(Continuation<? super RecordStopSpeakerInfo> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // create ignores its first argument and wraps only the completion continuation.
        return (Continuation<Unit>) (Continuation) new RecordStopSpeakerInfo((Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return new RecordStopSpeakerInfo((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("InstantVoiceCloneView@888c.initFragments$2$recordStopClick$1$vopInfo$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // No state check guards this read. The object is returned exactly as the service gives it.
        VoiceCloneSpeakerInfo2 speakerInfo = VopInstantCloneServiceProxy.INSTANCE.getSpeakerInfo();
        TraceSection.end("InstantVoiceCloneView@888c.initFragments$2$recordStopClick$1$vopInfo$1");
        return speakerInfo;
    }
}
