/*
 * Runs a one-shot coroutine body that syncs the loading overlay with a boolean state. It reads
 * isLoading and either shows the loading dialog through ViewUtils5 or dismisses it through
 * DialogUtils2. invoke builds a fresh instance through create and runs invokeSuspend with Unit.
 * The body returns Unit without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 协程 lambda：根据 isLoading 显示或隐藏 loading 弹层。
 */
@DebugMetadata(
        c = "com.ss.android.ugc.aweme.account.org.permissions.InvitePageKt$InvitePage$3$1",
        f = "InvitePage.kt",
        l = {},
        m = "invokeSuspend"
)
public final class InvitePageEffectLambda extends SuspendLambda implements Function2<CoroutineContextHolder, Continuation<? super Unit>, Object> {
    // The loading dialog that is shown or dismissed.
    public final LoadingDialog3 action;
    // Read once per run, so each run acts on the current value only.
    public final ValueHolder2<Boolean> isLoading;

    public InvitePageEffectLambda(LoadingDialog3 action,
                                  ValueHolder2<Boolean> isLoading,
                                  Continuation<? super InvitePageEffectLambda> completion) {
        super(2, completion);
        this.action = action;
        this.isLoading = isLoading;
    }

    // Builds a new instance with the same dialog and holder, bound to the given completion.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new InvitePageEffectLambda(action, isLoading,
                (Continuation<? super InvitePageEffectLambda>) completion);
    }

    // Each call runs on a new instance, so captured fields are never shared between runs.
    @Override
    public final Object invoke(CoroutineContextHolder scope, Continuation<? super Unit> completion) {
        return ((InvitePageEffectLambda) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("InvitePageKt@730.InvitePage$3$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);

        // The holder must contain a non-null Boolean; unboxing a null would throw
        // NullPointerException.
        Boolean loadingState = isLoading.getValue();
        // true shows the loading dialog; false dismisses it.
        if (loadingState.booleanValue()) {
            ViewUtils5.showLoading(action);
        } else {
            DialogUtils2.dismissLoading(action);
        }
        Unit value = Unit.INSTANCE;
        TraceLogger.end("InvitePageKt@730.InvitePage$3$1");
        return value;
    }
}
