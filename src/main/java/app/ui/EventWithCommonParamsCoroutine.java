/*
 * Coroutine body that sends a group-chat analytics event carrying common conversation fields plus
 * caller-supplied pairs. GroupAnalytics.logEventWithCommonParams launches it on the IO dispatcher.
 * When it runs, it looks up group type, chat type, member role and owner account type for the
 * conversation through ServiceRegistry5 services, adds the custom pairs, and hands the map to the
 * given EventSender under the stored event name. create and invoke rebuild the instance with the
 * same captured values for each run.
 */
package app.ui;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.analytics.GroupAnalytics$logEventWithCommonParams$1", f = "GroupAnalytics.kt", l = {}, m = "invokeSuspend")
public final class EventWithCommonParamsCoroutine extends SuspendLambda implements Function2 {
    public final String conversationId;
    public final Pair<Object, String>[] pairs;
    public final EventSender tracker;
    public final String eventName;

    public EventWithCommonParamsCoroutine(String conversationId, Pair<? extends Object, String>[] pairs, EventSender tracker, String eventName, Continuation<? super EventWithCommonParamsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.conversationId = conversationId;
        this.pairs = (Pair<Object, String>[]) pairs;
        this.tracker = tracker;
        this.eventName = eventName;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) new EventWithCommonParamsCoroutine(this.conversationId, this.pairs, this.tracker, this.eventName, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation create = create(obj, (Continuation) obj2);
        return ((EventWithCommonParamsCoroutine) create).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GroupAnalytics@4f32.logEventWithCommonParams$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        ParamMap4<String,String> params = new ParamMap4();
        params.put("conversation_id", conversationId);
        params.put("group_type", ServiceRegistry5.getService5().getGroupType(conversationId));
        params.put("chat_type", ServiceRegistry5.getService5().getChatType(conversationId));
        int role = ServiceRegistry5.getService10().getMemberRole(conversationId);
        // The role is boxed, unboxed back to the same int and written as text, so role 2 becomes
        // "2".
        params.put("group_role", String.valueOf(NullableUnboxing.unboxIntOrZero(BoxingUtils.boxInt(role))));
        params.put("group_owner_account_type", ServiceRegistry5.getService1().getOwnerAccountType(conversationId));
        // Custom pairs are put after the common fields, so a custom key equal to one of them, such
        // as group_type, is the one put last. Each key is the toString of the pair's first
        // element, so that element must be non-null.
        for (Pair pair : pairs) {
            Object first = pair.getFirst();
            params.put(first.toString(), pair.getSecond());
        }
        tracker.sendEvent(eventName, params);
        Unit end = Unit.INSTANCE;
        TraceLogger.end("GroupAnalytics@4f32.logEventWithCommonParams$1");
        return end;
    }
}
