/*
 * Suspend function of three arguments that pairs a UiState3 with a second value and returns them
 * as a Pair; the third argument is the continuation. invoke builds a fresh instance for each call,
 * fills its two fields and runs the body at once, so calls never share instance state.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.socialavatar.mixstudio.framework.MixStudioBaseViewModel$onPrepared$1$1", f = "MixStudioBaseViewModel.kt", l = {}, m = "invokeSuspend")
public final class OnPreparedPairer extends SuspendLambdaBase implements ThreeArgFunction {
    public UiState3 uiState;
    public Object value;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MixStudioBaseViewModel@9c39.onPrepared$1$1");
        CoroutineMarkers.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The body never suspends; the pair is returned directly as the call's result.
        Pair pair = new Pair(this.uiState, this.value);
        TraceLogger.end("MixStudioBaseViewModel@9c39.onPrepared$1$1");
        return pair;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        UiState3 uiState3 = (UiState3) obj;
        SuspendContinuation continuation = (SuspendContinuation) obj3;
        OnPreparedPairer onPreparedPairer = new OnPreparedPairer(continuation);
        onPreparedPairer.uiState = uiState3;
        onPreparedPairer.value = obj2;
        return onPreparedPairer.invokeSuspend(Unit.INSTANCE);
    }

    public OnPreparedPairer(SuspendContinuation<? super OnPreparedPairer> continuation) {
        super(3, continuation);
    }
}
