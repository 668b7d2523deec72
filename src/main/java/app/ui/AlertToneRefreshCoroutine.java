/*
 * Coroutine body that reloads the alert tone on the captured view model inside a named trace
 * section. It matches AlertToneContentCoroutine except for the trace label. create builds a new
 * instance that holds the same view model, and invoke runs create and then invokeSuspend with
 * Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.push.impl.alerttone.settings.AlertToneViewModel;

import coroutines.SuspendContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendDebugMetadata(c = "com.ss.android.ugc.aweme.im.push.impl.alerttone.settings.MessageNotificationToneMsgTypeFragmentKt$MessageNotificationToneMsgTypeContent$3$1$1$1", f = "MessageNotificationToneMsgTypeFragment.kt", l = {}, m = "invokeSuspend")
public final class AlertToneRefreshCoroutine extends SuspendLambdaBase implements Function2 {
    public final AlertToneViewModel $viewModel;

    public AlertToneRefreshCoroutine(AlertToneViewModel alertToneViewModel, CoroutineContinuation<? super AlertToneRefreshCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.$viewModel = alertToneViewModel;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object coroutineOrReturnValue, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new AlertToneRefreshCoroutine(this.$viewModel, (CoroutineContinuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SuspendContinuation) (Object) create(coroutineScope, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MessageNotificationToneMsgTypeFragmentKt@8244.MessageNotificationToneMsgTypeContent$3$1$1$1");
        // With no suspension points, the suspended marker is read but never returned, so the block
        // finishes in a single call.
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // The trace begin and end bracket only this call, so the section covers the load request
        // alone.
        this.$viewModel.loadAlertTone();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MessageNotificationToneMsgTypeFragmentKt@8244.MessageNotificationToneMsgTypeContent$3$1$1$1");
        return unit;
    }
}
