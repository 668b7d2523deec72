/*
 * Coroutine body that hands a stored installment-support flag and PaymentInfo to a result
 * callback. create builds a new instance holding the same callback, flag and payment info, bound
 * to the given continuation. invoke creates such an instance and runs it at once by calling
 * invokeSuspend with Unit. invokeSuspend passes its argument to ResultUtils.throwOnFailure, then
 * calls the callback and returns Unit. It makes no suspending call, so it finishes in one step.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardViewModel$checkInstallmentSupportStatus$1$1$2$1$1", f = "CCDCAddCardViewModel.kt", l = {}, m  = "invokeSuspend")
public final class InstallmentStatusInvoker extends SuspendingLambda implements Function2 {
    public final Function2<Boolean, PaymentInfo, Unit> onResult;
    public final boolean supported;
    public final PaymentInfo paymentInfo;

    public InstallmentStatusInvoker(
            Function2<? super Boolean, ? super PaymentInfo, Unit> onResult,
            boolean supported,
            PaymentInfo paymentInfo,
            CoroutineContinuation<? super InstallmentStatusInvoker> completion) {
        // The arity of 2 matches the two-argument invoke of Function2.
        super(2, (CoroutineContinuation<Object>) completion);
        this.onResult = (Function2<Boolean, PaymentInfo, Unit>) onResult;
        this.supported = supported;
        this.paymentInfo = paymentInfo;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new InstallmentStatusInvoker(onResult, supported, paymentInfo, (CoroutineContinuation<Object>) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object)create(obj, (CoroutineContinuation<Object>)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CCDCAddCardViewModel@23a2.checkInstallmentSupportStatus$1$1$2$1$1");
        // The returned marker is discarded because the body never suspends.
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        onResult.invoke(supported, paymentInfo);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CCDCAddCardViewModel@23a2.checkInstallmentSupportStatus$1$1$2$1$1");
        return unit;
    }
}
