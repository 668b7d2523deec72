/*
 * Keeps the state of a suspended SurpriseVoucherPresenter.unpinVoucher call: host, last resumed
 * value and state label. Each resumption saves the value and calls unpinVoucher again with this
 * object, inside a trace section.
 */
package app.ui;

// Continuation that resumes SurpriseVoucherPresenter.unpinVoucher.
@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.click.CouponCardClickListener", f = "CouponCardClickListener.kt", l = {120, 141}, m = "unpin")
public final class CouponCardUnpinContinuation
extends SuspendContinuationImpl {
    public final SurpriseVoucherPresenter host;
    public Object result;
    public int label;

    public CouponCardUnpinContinuation(SurpriseVoucherPresenter surpriseVoucherPresenter, Continuation continuation) {
        this.host = surpriseVoucherPresenter;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("CouponCardClickListener@b2d3.unpin$1");
        this.result = object;
        // Sets the sign bit as a resumption flag while the low bits keep the state number.
        this.label |= Integer.MIN_VALUE;
        object = this.host.unpinVoucher(this);
        TraceLogger.end("CouponCardClickListener@b2d3.unpin$1");
        return object;
    }
}
