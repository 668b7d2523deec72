/*
 * Singleton property reference for CCDCAddCardState's changeBindCardStatus, a ChangeBindCardStatus
 * value.
 */
package app.ui;

public final /* synthetic */ class ChangeBindCardStatusProperty2 extends PropertyReference {
    public static final ChangeBindCardStatusProperty2 INSTANCE = new ChangeBindCardStatusProperty2();

    public ChangeBindCardStatusProperty2() {
        super(CCDCAddCardState.class, "changeBindCardStatus", "getChangeBindCardStatus()Lcom/ss/android/ugc/aweme/ecommerce/base/osp/payment/ChangeBindCardStatus;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly; SheetChangeBindCardStatusProperty reads the same-named field
        // on CvvFillState instead.
        return ((CCDCAddCardState) obj).changeBindCardStatus;
    }
}
