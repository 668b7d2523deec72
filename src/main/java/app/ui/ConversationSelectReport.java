/*
 * Runs a coroutine body that never suspends and asks the streak service provider to load streak
 * info for one conversation id. A caller uses invoke, which calls create to build a fresh copy
 * bound to the given completion and then runs invokeSuspend with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.IStreakService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.jsb.SelectConversationMethodIDL$dataItemToJSBModel$1", f = "SelectConversationMethodIDL.kt", l = {}, m = "invokeSuspend")
public final class ConversationSelectReport extends SuspendLambda implements Function2 {
    // The conversation whose streak info is requested. create passes it to every copy it makes.
    public final String conversationId;

    public ConversationSelectReport(String conversationId, Continuation<? super ConversationSelectReport> continuation) {
        super(2, (Continuation) continuation);
        this.conversationId = conversationId;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ConversationSelectReport(this.conversationId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((BaseContinuation) (Object) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SelectConversationMethodIDL@a126.dataItemToJSBModel$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        IStreakService.Companion.getClass();
        // The second argument is null and the call's return value is ignored, so the body returns
        // Unit as soon as loadStreakInfo returns.
        StreakServiceProvider.get().loadStreakInfo(this.conversationId, null);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SelectConversationMethodIDL@a126.dataItemToJSBModel$1");
        return unit;
    }
}
