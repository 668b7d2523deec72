/*
 * Reports one analytics event, illegal_streak_pet_accept, for a single conversation from a
 * coroutine body that never suspends. invokeSuspend builds a map with the conversation's id, type
 * and pet type and hands it to EventTracker.trackEventAll. invoke runs a fresh copy that create
 * builds for the given completion.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.streak.impl.pet.monitor.StreakPetErrorMonitor$monitorIllegalStreakPetAccept$1", f = "StreakPetErrorMonitor.kt", l = {}, m = "invokeSuspend")
public final class IllegalStreakPetAcceptMonitor extends SuspendLambda implements Function2 {
    public final String conversationId;

    public IllegalStreakPetAcceptMonitor(String conversationId, Continuation<? super IllegalStreakPetAcceptMonitor> continuation) {
        super(2, (Continuation) continuation);
        this.conversationId = conversationId;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new IllegalStreakPetAcceptMonitor(this.conversationId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((BaseContinuation) (Object) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("StreakPetErrorMonitor@155e.monitorIllegalStreakPetAccept$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        StreakServiceLocator.instance.getEventSender();
        // The map starts with two string entries. String.valueOf turns whatever StreakUtils
        // returns as the conversation type into text.
        Map mutableMapOf = MapUtilsKt.mutableMapOf(new Pair("conversation_id", this.conversationId), new Pair("conversation_type", String.valueOf(StreakUtils.getConversationType(this.conversationId))));
        String conversationId = this.conversationId;
        StreakPetRepository.INSTANCE.getClass();
        // pet_type is added after the map is created. Its value is the repository's pet type for
        // the same conversation, converted by StreakDayUtils.toParamValue.
        mutableMapOf.put("pet_type", StreakDayUtils.toParamValue(StreakPetRepository.getPetType(conversationId)));
        // Sends the three-entry map under the event name illegal_streak_pet_accept.
        EventTracker.trackEventAll("illegal_streak_pet_accept", mutableMapOf);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StreakPetErrorMonitor@155e.monitorIllegalStreakPetAccept$1");
        return unit;
    }
}
