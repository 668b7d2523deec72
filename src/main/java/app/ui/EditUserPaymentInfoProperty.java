/*
 * Singleton property reference to editUserPaymentInfo of OrderSubmitState, a WrapperData. Its get
 * reads the field directly off the state passed in.
 */
package app.ui;

public final class EditUserPaymentInfoProperty extends StatePropertyReference {
    public static final EditUserPaymentInfoProperty INSTANCE = new EditUserPaymentInfoProperty();

    public EditUserPaymentInfoProperty() {
        super(OrderSubmitState.class, "editUserPaymentInfo", "getEditUserPaymentInfo()Lcom/ss/android/ugc/aweme/ecommerce/base/osp/dto/WrapperData;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OrderSubmitState) obj).editUserPaymentInfo;
    }
}
