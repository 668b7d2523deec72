/*
 * Suspend lambda that hides a captured LoadingDialog3 in a single step, with no suspension point,
 * wrapped in begin and end trace markers. The coroutine machinery calls invoke, which goes through
 * create to build a fresh instance carrying the same dialog and then runs invokeSuspend on that
 * instance.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.account.login.v2.routing.CommonFlowRouteAction$callSafeEnv$1$1", f = "CommonFlowRouteAction.kt", l = {}, m = "invokeSuspend")
public final class HideFlowCoroutine extends SuspendLambda implements Function2 {
    public final LoadingDialog3 action;

    public HideFlowCoroutine(LoadingDialog3 dialog, Continuation<? super HideFlowCoroutine> continuation) {
        super(2, continuation);
        this.action = dialog;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The receiver argument is ignored; only the captured dialog moves into the new instance.
        return (Continuation<Unit>) (Continuation) new HideFlowCoroutine(this.action, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HideFlowCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CommonFlowRouteAction@d4c5.callSafeEnv$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed incoming result is rethrown here, so in that case hide is never reached and the
        // end trace marker is not written.
        ResultKt.throwOnFailure(obj);
        this.action.hide();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CommonFlowRouteAction@d4c5.callSafeEnv$1$1");
        return unit;
    }
}
