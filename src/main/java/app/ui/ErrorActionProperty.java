/*
 * Singleton property reference for CCDCAddCardState's errorAction, a WrapperData value.
 */
package app.ui;

public final /* synthetic */ class ErrorActionProperty extends PropertyReference {
    public static final ErrorActionProperty INSTANCE = new ErrorActionProperty();

    public ErrorActionProperty() {
        super(CCDCAddCardState.class, "errorAction", "getErrorAction()Lcom/ss/android/ugc/aweme/ecommerce/base/osp/dto/WrapperData;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly rather than through getErrorAction; the argument must be a
        // CCDCAddCardState.
        return ((CCDCAddCardState) obj).errorAction;
    }
}
