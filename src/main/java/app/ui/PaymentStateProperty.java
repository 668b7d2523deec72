/*
 * A single shared property reference that reads paymentState from a PcsCourseDetailState, for code
 * that selects state fields by property.
 */
package app.ui;

public final class PaymentStateProperty extends PropertyReference {
    public static final PaymentStateProperty INSTANCE = new PaymentStateProperty();

    public PaymentStateProperty() {
        super(PcsCourseDetailState.class, "paymentState", "getPaymentState()Lcom/ss/android/ugc/aweme/pcs/course/coursedetailpage/viewmodel/PcsCourseDetailState$PaymentState;", 0);
    }

    @Override
    public Object get(Object obj) {
        // The argument must be a PcsCourseDetailState, or the cast throws.
        return ((PcsCourseDetailState) obj).paymentState;
    }
}
