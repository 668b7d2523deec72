/*
 * A coroutine body that shows the captured text as a toast anchored to the captured view, with the
 * builder flag turned on. Each instance from create holds the same view and text, and invoke
 * starts the body with Unit so it completes in one step. It differs from
 * GeneralPostPaymentEnableAltToast only in its trace label.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.osp.payment.generalpostpayment.GeneralPostPaymentAssem$handleEnableClick$1$3$1$1", f = "GeneralPostPaymentAssem.kt", l = {}, m = "invokeSuspend")
public final class GeneralPostPaymentEnableToast extends CoroutineLambda implements Function2 {
    public final String $text;
    public final View $view;

    public GeneralPostPaymentEnableToast(View view, String str, CoroutineContinuation<? super GeneralPostPaymentEnableToast> continuation) {
        super(2, continuation);
        this.$view = view;
        this.$text = str;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new GeneralPostPaymentEnableToast(this.$view, this.$text, (CoroutineContinuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Uses create so the new instance keeps the view and text; the first argument is dropped.
        return ((GeneralPostPaymentEnableToast) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GeneralPostPaymentAssem@9dc0.handleEnableClick$1$3$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Throws the stored exception when resumed with a failed result.
        ResultUtils.throwOnFailure(obj);
        ToastBuilder toastBuilder = new ToastBuilder(this.$view);
        toastBuilder.setText(this.$text);
        toastBuilder.setFlag(true);
        toastBuilder.show();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("GeneralPostPaymentAssem@9dc0.handleEnableClick$1$3$1$1");
        return unit;
    }
}
