/*
 * Singleton property reference for CCDCAddCardState's editBillingAddress, a WrapperData value.
 */
package app.ui;

public final /* synthetic */ class EditBillingAddressProperty extends PropertyReference {
    public static final EditBillingAddressProperty INSTANCE = new EditBillingAddressProperty();

    public EditBillingAddressProperty() {
        super(CCDCAddCardState.class, "editBillingAddress", "getEditBillingAddress()Lcom/ss/android/ugc/aweme/ecommerce/base/osp/dto/WrapperData;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly rather than calling getEditBillingAddress, and throws
        // ClassCastException for other states.
        return ((CCDCAddCardState) obj).editBillingAddress;
    }
}
