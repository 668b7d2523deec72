/*
 * Singleton property reference to loadBottomSuccess of OrderSubmitState, a WrapperData. Two other
 * classes in this package reference the same field in the same way.
 */
package app.ui;

public final class LoadBottomSuccessAltProperty extends StatePropertyReference {
    public static final LoadBottomSuccessAltProperty INSTANCE = new LoadBottomSuccessAltProperty();

    public LoadBottomSuccessAltProperty() {
        super(OrderSubmitState.class, "loadBottomSuccess", "getLoadBottomSuccess()Lcom/ss/android/ugc/aweme/ecommerce/base/osp/dto/WrapperData;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OrderSubmitState) obj).loadBottomSuccess;
    }
}
