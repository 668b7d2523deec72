/*
 * Singleton property reference for CCDCAddCardState's cciNextStepData, a WrapperData value.
 */
package app.ui;

public final /* synthetic */ class CciNextStepDataProperty extends PropertyReference {
    public static final CciNextStepDataProperty INSTANCE = new CciNextStepDataProperty();

    public CciNextStepDataProperty() {
        super(CCDCAddCardState.class, "cciNextStepData", "getCciNextStepData()Lcom/ss/android/ugc/aweme/ecommerce/base/osp/dto/WrapperData;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly instead of calling the getter named in the signature string.
        return ((CCDCAddCardState) obj).cciNextStepData;
    }
}
