/*
 * Runs the body of a Kotlin suspend lambda that finishes in one step. Once resumed, it rethrows a
 * failure result, marks the captured PaymentInfo's payment method to be saved when one exists, and
 * calls the captured callback with that info. invoke makes a new instance with create from the
 * stored callback and info and starts it at once with Unit. The work is wrapped in a trace section
 * with its own label.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PayHelper$getSnsCheck$1$check$2$1", f = "PayHelper.kt", l = {}, m = "invokeSuspend")
public final class PaySnsCheckCoroutine extends SuspendLambda implements Function2 {
    // Set once in the constructor; create copies them into each new instance.
    public final Function1<PaymentInfo, Unit> callback;
    public final PaymentInfo paymentInfo;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PayHelper@ece4.getSnsCheck$1$check$2$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // An exception carried by the resume value is thrown before any state changes.
        ResultUtils.throwOnFailure(obj);
        Function1<PaymentInfo, Unit> function1 = this.callback;
        PaymentInfo info = this.paymentInfo;
        PaymentMethodInfo methodInfo = info.paymentMethodInfo;
        // A null paymentMethodInfo skips the flag, and the callback runs regardless.
        if (methodInfo != null) {
            methodInfo.setChooseSave(true);
        }
        function1.invoke(info);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PayHelper@ece4.getSnsCheck$1$check$2$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PaySnsCheckCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public PaySnsCheckCoroutine(Function1<? super PaymentInfo, Unit> function1, PaymentInfo info, Continuation<? super PaySnsCheckCoroutine> continuation) {
        // 2 is the lambda's arity as a Function2.
        super(2, (Continuation) continuation);
        this.callback = (Function1<PaymentInfo, Unit>) function1;
        this.paymentInfo = info;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Object) new PaySnsCheckCoroutine(this.callback, this.paymentInfo, (Continuation) continuation);
    }
}
