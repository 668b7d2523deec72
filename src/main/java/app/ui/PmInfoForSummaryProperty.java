/*
 * Singleton property reference for CCDCAddCardState's pmInfoForSummary, a PaymentInfo value.
 */
package app.ui;

public final /* synthetic */ class PmInfoForSummaryProperty extends PropertyReference {
    public static final PmInfoForSummaryProperty INSTANCE = new PmInfoForSummaryProperty();

    public PmInfoForSummaryProperty() {
        super(CCDCAddCardState.class, "pmInfoForSummary", "getPmInfoForSummary()Lcom/ss/android/ugc/aweme/ecommerce/base/osp/payment/dto/PaymentInfo;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly rather than calling getPmInfoForSummary; other state types
        // throw ClassCastException.
        return ((CCDCAddCardState) obj).pmInfoForSummary;
    }
}
