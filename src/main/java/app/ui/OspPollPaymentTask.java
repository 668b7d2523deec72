/*
 * Suspend block that tells a MiniOspPollPresenter to show its checkout popup, using fixed
 * arguments and the captured payment string. create puts the captured presenter and string on a
 * new continuation, and invoke builds that instance and runs invokeSuspend with Unit.
 * invokeSuspend makes this single call between TraceLogger begin and end markers and does not
 * suspend.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.osp.utils.MiniOSPPollController$onPaymentResultCallback$4", f = "MiniOSPPollController.kt", l = {}, m = "invokeSuspend")
public final class OspPollPaymentTask extends SuspendLambda implements Function2 {
    public final MiniOspPollPresenter $pollController;
    public final String $paymentParams;

    public OspPollPaymentTask(MiniOspPollPresenter pollController, String str, Continuation<? super OspPollPaymentTask> continuation) {
        super(2, (Continuation) continuation);
        this.$pollController = pollController;
        this.$paymentParams = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OspPollPaymentTask(this.$pollController, this.$paymentParams, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ContinuationImpl) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MiniOSPPollController@5fad.onPaymentResultCallback$4");
        Object coroutine_suspended = IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here, so the popup is not shown.
        ResultUtils.throwOnFailure(obj);
        // Passes 3, the payment string, false and mask 4. Under the Kotlin $default convention,
        // mask 4 marks the third argument for its declared default value, so the false passed
        // there is replaced.
        MiniOspPollPresenter.showCheckoutPopup$default(this.$pollController, 3, this.$paymentParams, false, 4);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MiniOSPPollController@5fad.onPaymentResultCallback$4");
        return unit;
    }
}
