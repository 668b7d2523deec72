/*
 * Coroutine that shows an error toast on the current top activity and completes with Unit. The
 * text is the captured message when that is non-null; otherwise ToastTextResolver derives it from
 * the error code. The toast is built with ToastBuilder3, allowed across activities when the
 * checkout setting permits, and then shown. create copies both strings into a new instance for a
 * new completion, and invoke runs it at once.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.ies.abmock.SettingsManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

// Coroutine that shows an error toast with the given message, or with text resolved from the error code when no message is given.
@DebugMetadata(
    c = "com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentToast$showErrorToast$1",
    f = "PaymentToast.kt",
    l = {},
    m = "invokeSuspend"
)
public final class PaymentToastErrorTask extends SuspendLambda implements Function2 {

    public final String message;
    public final String errorCode;

    public PaymentToastErrorTask(String message, String errorCode, Continuation<? super PaymentToastErrorTask> completion) {
        super(2, completion);
        this.message = message;
        this.errorCode = errorCode;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PaymentToastErrorTask(message, errorCode, (Continuation<? super PaymentToastErrorTask>) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BaseContinuation) (Object) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("PaymentToast@27e5.showErrorToast$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);

        String resolvedMessage = this.message;
        // Only a null message triggers the lookup; any non-null message, whatever it contains,
        // takes precedence over the error code.
        if (resolvedMessage == null) {
            ToastTextResolver resolver = ToastTextResolver.INSTANCE;
            String code = this.errorCode;
            resolver.getClass();
            resolvedMessage = ToastTextResolver.resolveText(code);
        }

        Activity activity = ActivityTracker.getTopActivity2();
        // With no top activity, nothing is shown and the coroutine still completes normally with
        // Unit.
        if (activity != null) {
            ToastBuilder3 toastBuilder = new ToastBuilder3(activity);
            toastBuilder.setText(resolvedMessage);
            SettingsManager.getInstance().getClass();
            // The setting is read with true as its fallback argument. This code can only switch
            // cross-activity display on; when the setting is false, the builder is left as
            // constructed.
            if (SettingsManager.getBoolean("ecom_checkout_enable_toast_across_activity", true)) {
                toastBuilder.setAcrossActivity(true);
            }
            // show runs after the text and the optional cross-activity flag are set, so both take
            // effect on this toast.
            toastBuilder.show();
        }

        Unit unit = Unit.INSTANCE;
        TraceSection.end("PaymentToast@27e5.showErrorToast$1");
        return unit;
    }
}
