/*
 * A second singleton property reference to PcsCourseDetailState.paymentState, with the same name,
 * signature and getter as PaymentStateProperty.
 */
package app.ui;

public final class PaymentStateSnapshotProperty extends PropertyReference {
    public static final PaymentStateSnapshotProperty INSTANCE = new PaymentStateSnapshotProperty();

    public PaymentStateSnapshotProperty() {
        super(PcsCourseDetailState.class, "paymentState", "getPaymentState()Lcom/ss/android/ugc/aweme/pcs/course/coursedetailpage/viewmodel/PcsCourseDetailState$PaymentState;", 0);
    }

    @Override
    public Object get(Object obj) {
        // The argument must be a PcsCourseDetailState, or the cast throws.
        return ((PcsCourseDetailState) obj).paymentState;
    }
}
