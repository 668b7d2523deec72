/*
 * Coroutine body that refreshes the terms text of a login panel. invoke uses create to build a
 * copy bound to the given completion and runs it immediately. The body has no suspension point, so
 * a single call runs it to completion between the trace start and end markers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: BaseLoginView.kt */
@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.account.login.auth.ui.login.BaseLoginView$setupRegionChangedListener$2$onChange$1", f = "BaseLoginView.kt", l = {}, m = "invokeSuspend")
public final class BaseLoginRegionChangeTask extends SuspendLambdaBase implements Function2 {
    public final LoginPanelBase view;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((BaseLoginRegionChangeTask) create(obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public BaseLoginRegionChangeTask(LoginPanelBase view, CoroutineContinuation<? super BaseLoginRegionChangeTask> completion) {
        super(2, (CoroutineContinuation) completion);
        this.view = view;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> completion) {
        // The copy keeps the same panel reference, so every run updates the panel captured at
        // construction.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new BaseLoginRegionChangeTask(this.view, (CoroutineContinuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.executeStart("BaseLoginView@3f6e.setupRegionChangedListener$2$onChange$1");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        // This is the only work the body does. Nothing is returned to the caller but Unit.
        this.view.updateTermsText();
        Unit unit = Unit.INSTANCE;
        TraceLogger.executeEnd("BaseLoginView@3f6e.setupRegionChangedListener$2$onChange$1");
        return unit;
    }
}
