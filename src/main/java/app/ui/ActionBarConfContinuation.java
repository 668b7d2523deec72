/*
 * Coroutine body that hands a captured ActionBarConf to a captured callback when it runs. invoke
 * builds a fresh instance through create, carrying the same callback and conf along with the new
 * continuation, then runs that instance's invokeSuspend with Unit. invokeSuspend opens a trace
 * section, rethrows any failure carried by the resume value, calls the callback with the conf, and
 * closes the trace section before returning Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.actionbar.ActionBarConf;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.service.ActionBarResourceManager$fetchCommonChatActionBarResource$1$1", f = "ActionBarResourceManager.kt", l = {}, m = "invokeSuspend")
public final class ActionBarConfContinuation extends SuspendLambda implements Function2 {
    // May be null; invokeSuspend then skips the call and still returns Unit.
    public final Function1<ActionBarConf, Unit> callback;
    public final ActionBarConf conf;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((CoroutineScope) (Object) create(obj, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    public ActionBarConfContinuation(Function1<? super ActionBarConf, Unit> callback,
                                     ActionBarConf actionBarConf,
                                     Continuation continuation) {
        this.callback = (Function1<ActionBarConf, Unit>) callback;
        this.conf = actionBarConf;
        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ActionBarConfContinuation(this.callback,
                this.conf, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ActionBarResourceManager@6efd"
                + ".fetchCommonChatActionBarResource$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows when the resume value is a failure, so the callback is never called after a
        // failed start.
        ResultControl.throwOnFailure(obj);
        Function1<ActionBarConf, Unit> function1 = this.callback;
        if (function1 != null) {
            // The conf is passed exactly as captured in the constructor.
            function1.invoke(this.conf);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ActionBarResourceManager@6efd"
                + ".fetchCommonChatActionBarResource$1$1");
        return unit;
    }
}
