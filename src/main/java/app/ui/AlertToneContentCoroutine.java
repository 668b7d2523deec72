/*
 * Coroutine body that asks the captured alert-tone view model to load its tone inside a named
 * trace section. create clones the block around a new continuation with the same view model, and
 * invoke chains create into invokeSuspend with Unit, so each invocation runs on a fresh instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.push.impl.alerttone.settings.AlertToneViewModel;

import coroutines.SuspendContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendDebugMetadata(c = "com.ss.android.ugc.aweme.im.push.impl.alerttone.settings.MessageNotificationToneMsgTypeFragmentKt$MessageNotificationToneMsgTypeContent$2$1", f = "MessageNotificationToneMsgTypeFragment.kt", l = {}, m = "invokeSuspend")
public final class AlertToneContentCoroutine extends SuspendLambdaBase implements Function2 {
    public final AlertToneViewModel $viewModel;

    public AlertToneContentCoroutine(AlertToneViewModel alertToneViewModel, CoroutineContinuation<? super AlertToneContentCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.$viewModel = alertToneViewModel;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object coroutineOrReturnValue, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new AlertToneContentCoroutine(this.$viewModel, (CoroutineContinuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SuspendContinuation) (Object) create(coroutineScope, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MessageNotificationToneMsgTypeFragmentKt@8244.MessageNotificationToneMsgTypeContent$2$1");
        // The body has no suspension points, so the suspended marker is fetched but never returned
        // and the method completes in one pass.
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // Rethrows if the value it was resumed with holds a failure, before any work starts.
        ResultUtils.throwOnFailure(obj);
        this.$viewModel.loadAlertTone();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MessageNotificationToneMsgTypeFragmentKt@8244.MessageNotificationToneMsgTypeContent$2$1");
        return unit;
    }
}
