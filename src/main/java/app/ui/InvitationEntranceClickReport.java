/*
 * Sends the streak_pet_invitation_entrance_click analytics event through an EventSender supplied
 * by the caller, from a coroutine body that never suspends. invokeSuspend builds a map of entrance
 * and rank, adds the conversation's fields, passes the map through StreakEventReporter.report and
 * then sends it. invoke runs a fresh copy that create builds with the same four values.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.streak.impl.analytics.StreakPetAnalytics$reportStreakPetInvitationEntranceClick$1", f = "StreakPetAnalytics.kt", l = {}, m = "invokeSuspend")
public final class InvitationEntranceClickReport extends SuspendLambda implements Function2 {
    public final EventSender sender;
    public final String entrance;
    // Position of the entrance, sent as a decimal string, so 3 becomes "3".
    public final int rank;
    public final String conversationId;

    public InvitationEntranceClickReport(EventSender eventSender, String entrance, int rank, String conversationId, Continuation<? super InvitationEntranceClickReport> continuation) {
        super(2, (Continuation) continuation);
        this.sender = eventSender;
        this.entrance = entrance;
        this.rank = rank;
        this.conversationId = conversationId;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InvitationEntranceClickReport(this.sender, this.entrance, this.rank, this.conversationId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((BaseContinuation) (Object) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("StreakPetAnalytics@6f57.reportStreakPetInvitationEntranceClick$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        EventSender eventSender = this.sender;
        Map mutableMapOf = MapUtilsKt.mutableMapOf(new Pair("entrance", this.entrance), new Pair("rank", String.valueOf(this.rank)));
        String conversationId = this.conversationId;
        // The conversation's fields go in before report runs, so report receives the map with them
        // already included.
        StreakDayUtils.putConversationParams(conversationId, mutableMapOf);
        // Called with an empty set and null for two of its arguments and 12 as the last one. It
        // gets the same mutable map that is sent next, so any entries it adds reach the event.
        StreakEventReporter.report(StreakEventReporter.INSTANCE, mutableMapOf, conversationId, EmptySet.INSTANCE, null, 12);
        // Sent only after the map has all its entries, under the name
        // streak_pet_invitation_entrance_click.
        eventSender.sendEvent("streak_pet_invitation_entrance_click", mutableMapOf);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StreakPetAnalytics@6f57.reportStreakPetInvitationEntranceClick$1");
        return unit;
    }
}
