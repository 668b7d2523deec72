/*
 * Keeps the state of a suspended SurpriseVoucherPresenter.pinVoucher call: host, last resumed
 * value and state label. Each resumption saves the value and calls pinVoucher again with this
 * object, inside a trace section.
 */
package app.ui;

// Continuation that resumes SurpriseVoucherPresenter.pinVoucher.
@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.click.CouponCardClickListener", f = "CouponCardClickListener.kt", l = {150, 171}, m = "pin")
public final class CouponCardPinContinuation
extends SuspendContinuationImpl {
    public final SurpriseVoucherPresenter host;
    public Object result;
    public int label;

    public CouponCardPinContinuation(SurpriseVoucherPresenter surpriseVoucherPresenter, Continuation continuation) {
        this.host = surpriseVoucherPresenter;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("CouponCardClickListener@b2d3.pin$1");
        this.result = object;
        // Sets the sign bit as a resumption flag while the low bits keep the state number.
        this.label |= Integer.MIN_VALUE;
        object = this.host.pinVoucher(this);
        TraceLogger.end("CouponCardClickListener@b2d3.pin$1");
        return object;
    }
}
