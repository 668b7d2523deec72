/*
 * Holds the suspended state of MinisCouponViewModel.checkEnablementListInner, including the public
 * label and result fields. On resume it re-enters that method, passing itself as the argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.payment.qcpx.MinisCouponViewModel;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.minis.payment.qcpx.MinisCouponViewModel", f = "MinisCouponViewModel.kt", l = 68, m = "checkEnablementListInner")
public final class CheckEnablementListContinuation extends ContinuationImpl2 {
    public int label;
    public Object result;
    public final MinisCouponViewModel viewModel;

    public CheckEnablementListContinuation(MinisCouponViewModel minisCouponViewModel, CoroutineContinuation<? super CheckEnablementListContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.viewModel = minisCouponViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("MinisCouponViewModel@376a.checkEnablementListInner$1");
        // The resumed value is kept on this object, which is the argument handed to
        // checkEnablementListInner.
        this.result = obj;
        // Sets the high bit so the resumed call knows it is being continued.
        this.label |= Integer.MIN_VALUE;
        // Example: a label of 1 has become 1 | Integer.MIN_VALUE, that is -2147483647, by the time
        // this call is made; its return value is passed back unchanged.
        Object checkEnablementListInner = this.viewModel.checkEnablementListInner(this);
        TraceSection.end("MinisCouponViewModel@376a.checkEnablementListInner$1");
        return checkEnablementListInner;
    }
}
