/*
 * Runs the body of a Kotlin suspend lambda that completes without suspending. On resume it
 * rethrows a failed result, sets the save choice on the captured PaymentInfo's payment method, and
 * passes that same info to the captured callback. invoke builds a fresh instance through create,
 * carrying the same callback and info, and runs it immediately with Unit, so each call repeats the
 * same work. The body runs between matching trace markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PayHelper$getSnsCheck$1$check$3$1$1", f = "PayHelper.kt", l = {}, m = "invokeSuspend")
public final class PaySnsCheckAltCoroutine extends SuspendLambda implements Function2 {
    // Both fields are captured at construction and handed unchanged to every copy made by create.
    public final Function1<PaymentInfo, Unit> callback;
    public final PaymentInfo paymentInfo;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PayHelper@ece4.getSnsCheck$1$check$3$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resume result is rethrown here, before the payment method is changed or the
        // callback runs.
        ResultUtils.throwOnFailure(obj);
        Function1<PaymentInfo, Unit> function1 = this.callback;
        PaymentInfo info = this.paymentInfo;
        PaymentMethodInfo methodInfo = info.paymentMethodInfo;
        // With no paymentMethodInfo nothing is marked, but the callback still receives the info.
        if (methodInfo != null) {
            methodInfo.setChooseSave(true);
        }
        function1.invoke(info);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PayHelper@ece4.getSnsCheck$1$check$3$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PaySnsCheckAltCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public PaySnsCheckAltCoroutine(Function1<? super PaymentInfo, Unit> function1, PaymentInfo info, Continuation<? super PaySnsCheckAltCoroutine> continuation) {
        // 2 is the arity passed to SuspendLambda, matching Function2 with its receiver and
        // continuation.
        super(2, (Continuation) continuation);
        this.callback = (Function1<PaymentInfo, Unit>) function1;
        this.paymentInfo = info;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Object) new PaySnsCheckAltCoroutine(this.callback, this.paymentInfo, (Continuation) continuation);
    }
}
