/*
 * Sends the streak_pet_invitation_entrance_show analytics event through an EventSender supplied by
 * the caller, from a coroutine body that never suspends. invokeSuspend puts entrance and rank in a
 * map, adds the conversation's fields, passes the map through StreakEventReporter.report and then
 * sends it. invoke runs a fresh copy from create that carries the same sender, entrance, rank and
 * conversation.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.streak.impl.analytics.StreakPetAnalytics$reportStreakPetInvitationEntranceShow$1", f = "StreakPetAnalytics.kt", l = {}, m = "invokeSuspend")
public final class InvitationEntranceShowReport extends SuspendLambda implements Function2 {
    public final EventSender sender;
    public final String entrance;
    // Position of the entrance, stored as an int and sent as text, so rank 0 is sent as "0".
    public final int rank;
    public final String conversationId;

    public InvitationEntranceShowReport(EventSender eventSender, String entrance, int rank, String conversationId, Continuation<? super InvitationEntranceShowReport> continuation) {
        super(2, (Continuation) continuation);
        this.sender = eventSender;
        this.entrance = entrance;
        this.rank = rank;
        this.conversationId = conversationId;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InvitationEntranceShowReport(this.sender, this.entrance, this.rank, this.conversationId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((BaseContinuation) (Object) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("StreakPetAnalytics@6f57.reportStreakPetInvitationEntranceShow$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        EventSender eventSender = this.sender;
        Map mutableMapOf = MapUtilsKt.mutableMapOf(new Pair("entrance", this.entrance), new Pair("rank", String.valueOf(this.rank)));
        String conversationId = this.conversationId;
        // Adding the conversation's fields first means report already sees them in the map.
        StreakDayUtils.putConversationParams(conversationId, mutableMapOf);
        // Called with an empty set, a null and 12 as its last three arguments. It shares the map
        // object that sendEvent sends afterwards, so anything it adds is included.
        StreakEventReporter.report(StreakEventReporter.INSTANCE, mutableMapOf, conversationId, EmptySet.INSTANCE, null, 12);
        // Sent last, once the entrance, rank and conversation entries and anything added by report
        // are all in the map.
        eventSender.sendEvent("streak_pet_invitation_entrance_show", mutableMapOf);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StreakPetAnalytics@6f57.reportStreakPetInvitationEntranceShow$1");
        return unit;
    }
}
