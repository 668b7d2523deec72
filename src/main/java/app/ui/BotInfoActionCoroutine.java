/*
 * Suspend lambda that hands a captured IMAIBotInfo to a captured callback and completes with Unit,
 * without suspending. create copies both values into a new instance on the given continuation, and
 * invoke calls create and then runs that instance's body with Unit. The callback's own return
 * value is discarded, and TraceLogger calls with one label bracket the call.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.ai.api.bot.IMAIBotInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuationImpl;

/**
 * Bot Info action coroutine
 * Executes the provided action callback with bot information
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.im.ai.impl.smartreply.chore.SmartReplyBotInfoHelper$doActionWithBotInfo$1$1", f = "SmartReplyBotInfoHelper.kt", l = {}, m = "invokeSuspend")
public final class BotInfoActionCoroutine extends SuspendLambda implements Function2 {
    // Stored as a Function1 over IMAIBotInfo; the constructor narrows the incoming wildcard type
    // with an unchecked cast.
    public final Function1<IMAIBotInfo, Unit> action;
    // Passed to the action exactly as received, with no check of its own.
    public final IMAIBotInfo botInfo;

    public BotInfoActionCoroutine(Function1<? super IMAIBotInfo, Unit> function1, IMAIBotInfo iMAIBotInfo, Continuation<? super BotInfoActionCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.action = (Function1<IMAIBotInfo, Unit>) function1;
        this.botInfo = iMAIBotInfo;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((BaseContinuationImpl) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BotInfoActionCoroutine(this.action, this.botInfo, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SmartReplyBotInfoHelper@c7eb.doActionWithBotInfo$1$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here, so the action never runs in that case.
        ResultKt.throwOnFailure(obj);
        // An exception thrown by the action propagates out of invokeSuspend, and TraceLogger.end
        // is not reached.
        this.action.invoke(this.botInfo);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SmartReplyBotInfoHelper@c7eb.doActionWithBotInfo$1$1");
        return unit;
    }
}
