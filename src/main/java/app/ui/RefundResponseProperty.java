/*
 * Accessor for refundResponse on PaidContentDetailPurchaseState. The constructor passes the owner
 * class, name and getter signature, and get reads the field after casting.
 */
package app.ui;

import X._18oh;

public final class RefundResponseProperty extends _18oh {
    public static final RefundResponseProperty INSTANCE = new RefundResponseProperty();

    public RefundResponseProperty() {
        super(PaidContentDetailPurchaseState.class, "refundResponse", "getRefundResponse()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PaidContentDetailPurchaseState) obj).refundResponse;
    }
}
