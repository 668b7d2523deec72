/*
 * A suspend lambda that fetches the instant-clone speaker info object from the service and returns
 * it unboxed as the coroutine result. It performs no state check first and never suspends. The
 * body is wrapped in TraceSection begin and end calls that share a label.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.sticker.read.instantvop.InstantVoiceCloneView$initFragments$2$playAudition$1$speakerInfo$1", f = "InstantVoiceCloneView.kt", l = {}, m = "invokeSuspend")
public final class PlayAuditionSpeakerInfo extends SuspendLambda implements Function2 {
    public PlayAuditionSpeakerInfo(Continuation<? super PlayAuditionSpeakerInfo> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // The first argument is ignored because this lambda has no fields and takes nothing from
        // its caller.
        return (Continuation<Unit>) (Continuation) new PlayAuditionSpeakerInfo((Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return new PlayAuditionSpeakerInfo((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("InstantVoiceCloneView@888c.initFragments$2$playAudition$1$speakerInfo$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // Whatever getSpeakerInfo returns is passed through untouched. SpeakerInitializer, by
        // contrast, only calls it after the state reaches COMPLETED.
        VoiceCloneSpeakerInfo2 speakerInfo = VopInstantCloneServiceProxy.INSTANCE.getSpeakerInfo();
        TraceSection.end("InstantVoiceCloneView@888c.initFragments$2$playAudition$1$speakerInfo$1");
        return speakerInfo;
    }
}
