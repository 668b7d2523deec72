/*
 * Suspend block that marks the intro card as shown: it persists a flag in the model's
 * frequency-control storage, sets the in-memory flag, then refreshes the model. invoke builds a
 * fresh copy through create and runs it at once with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.sdk.chat.feature.aimoji.AiMojiEntranceMessageModel$isFrequencyControlAllow$1$1", f = "AiMojiEntranceMessageModel.kt", l = {}, m = "invokeSuspend")
public final class IntroCardShownContinuation extends SuspendLambda implements Function2 {

    public final SocialAvatarMessageSource model;

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("AiMojiEntranceMessageModel@29ac.isFrequencyControlAllow$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        // The incoming result goes through throwOnFailure before any write happens.
        ResultUtils.throwOnFailure(object);
        ((FrequencyControlKeva) model.cacheSettings.getValue()).keva.storeBoolean("sa_intro_card_shown", true);
        model.introState = true;
        // refresh runs last, after both the stored and the in-memory flags are true.
        model.refresh();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AiMojiEntranceMessageModel@29ac.isFrequencyControlAllow$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((IntroCardShownContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create ignores obj and carries only model over.
        return (Continuation<Unit>) (Continuation) new IntroCardShownContinuation(model, (Continuation) continuation);
    }

    public IntroCardShownContinuation(SocialAvatarMessageSource socialAvatarVar, Continuation<? super IntroCardShownContinuation> continuation) {
        model = socialAvatarVar;
        super(2, (Continuation) continuation);
    }
}
