/*
 * Coroutine body that, inside a trace span, cancels notifications through the alert tone service
 * when that service is available. RegisterLoginCallbackLambda launches it. The body has no
 * suspension point, so invokeSuspend runs to its end in a single call.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.push.api.alerttone.service.IMessageAlertToneService;
import com.ss.android.ugc.aweme.im.push.impl.alerttone.callback.MessageInAppSettingCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.im.push.impl.alerttone.callback.MessageInAppSettingCallback$registerLoginCallback$2$1", f = "MessageInAppSettingCallback.kt", l = {}, m = "invokeSuspend")
public final class MessageSettingLoginCoroutine extends SuspendBlock implements Function2 {
    public final MessageInAppSettingCallback callback;

    public MessageSettingLoginCoroutine(MessageInAppSettingCallback messageInAppSettingCallback, CoroutineContinuation<? super MessageSettingLoginCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.callback = messageInAppSettingCallback;
    }

    // Builds a fresh instance bound to the same callback and the given continuation, so each
    // launch has its own state.
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation) new MessageSettingLoginCoroutine(this.callback, (CoroutineContinuation) continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        // Creates a new instance and runs its body at once, with Unit as the resume value.
        return ((ContinuationBase) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MessageInAppSettingCallback@f2c7.registerLoginCallback$2$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failure result passed in is rethrown here, before any notification is cancelled and
        // before the trace end call.
        ResultUtils.throwOnFailure(obj);
        IMessageAlertToneService iMessageAlertToneService = MessageAlertToneServiceHolder.getService();
        // A null service means nothing is cancelled, but the block still returns Unit.
        if (iMessageAlertToneService != null) {
            iMessageAlertToneService.cancelNotifications();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MessageInAppSettingCallback@f2c7.registerLoginCallback$2$1");
        return unit;
    }
}
