/*
 * Coroutine body that reads the current speaker info from the camera-side instant clone service.
 * It then hands an InstantCloneConsumptionModel to an outer continuation. That continuation is
 * captured at construction and copied into each new instance made by create, so the result reaches
 * the caller that asked for the fetch. The body itself never suspends and always returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.audio.ConsumptionSpeakerInfo;
import com.ss.android.ugc.aweme.creative.model.audio.InstantCloneConsumptionModel;
import com.ss.android.ugc.gamora.editor.audioservice.service.vopinstantclone.VopInstantCloneCameraServiceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBlock;

@DebugMetadata(c = "com.ss.android.ugc.aweme.external.composer.InstantCloneParser$fetchInstantCloneInfo$1", f = "InstantCloneParser.kt", l = {}, m = "invokeSuspend")
public final class InstantCloneFetchCoroutine extends SuspendLambda implements Function2 {
    public final Continuation<InstantCloneConsumptionModel> continuation;

    public InstantCloneFetchCoroutine(Continuation<? super InstantCloneConsumptionModel> continuation, Continuation<? super InstantCloneFetchCoroutine> continuation2) {
        super(2, continuation2);
        // The cast only narrows the generic type. The same continuation object is kept.
        this.continuation = (Continuation<InstantCloneConsumptionModel>) continuation;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InstantCloneFetchCoroutine(this.continuation, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBlock) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("InstantCloneParser@3cac.fetchInstantCloneInfo$1");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Read by position: first and second become the first two ConsumptionSpeakerInfo
        // arguments, and third becomes its boolean argument.
        Triple<String, String, Boolean> speakerInfo = VopInstantCloneCameraServiceImpl.getInstance().getSpeakerInfo();
        // Starts with an empty first argument and a null second one. speakerInfo stays unset when
        // the service returns no info, so the caller still receives a model.
        InstantCloneConsumptionModel instantCloneConsumptionModel = new InstantCloneConsumptionModel("", null);
        if (speakerInfo != null) {
            // getThird is unboxed, so a null third element throws NullPointerException here.
            instantCloneConsumptionModel.speakerInfo = new ConsumptionSpeakerInfo(speakerInfo.getFirst(), speakerInfo.getSecond(),
                    speakerInfo.getThird().booleanValue());
        }
        // The outer continuation is resumed on both paths, with speaker info or without it.
        this.continuation.resumeWith(instantCloneConsumptionModel);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("InstantCloneParser@3cac.fetchInstantCloneInfo$1");
        return unit;
    }
}
