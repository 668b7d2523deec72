/*
 * Suspend lambda whose body makes one call, CommerceVideoDelegateKt.logEcAdVideoEvent, with the
 * captured delegate and Aweme. create copies both captured values into a fresh instance and
 * discards its first argument. invoke runs create followed by invokeSuspend, which returns Unit
 * after that single call with no suspension point.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.feed.CommerceVideoDelegateKt;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.feed.CommerceVideoDelegateKt$logEcAdVideo$1$2", f = "CommerceVideoDelegateKt.kt", l = {}, m = "invokeSuspend")
public final class LogEcAdVideoSecondLambda extends SuspendLambda implements Function2 {
    public final Aweme $aweme;
    // Receiver passed first to logEcAdVideoEvent; it carries over unchanged through create.
    public final CommerceVideoDelegateKt this$0;

    public LogEcAdVideoSecondLambda(CommerceVideoDelegateKt commerceVideoDelegateKt, Aweme aweme, Continuation continuation) {
        super(2, continuation);
        this.$aweme = aweme;
        this.this$0 = commerceVideoDelegateKt;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Aweme aweme = this.$aweme;
        return (Continuation<Unit>) (Continuation) new LogEcAdVideoSecondLambda(this.this$0, aweme, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LogEcAdVideoSecondLambda) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("CommerceVideoDelegateKt@740c.logEcAdVideo$1$2");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed resumption result is rethrown before the log call is made.
        ResultUtils.throwOnFailure($result);
        CommerceVideoDelegateKt.logEcAdVideoEvent(this.this$0, this.$aweme);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CommerceVideoDelegateKt@740c.logEcAdVideo$1$2");
        return unit;
    }
}
