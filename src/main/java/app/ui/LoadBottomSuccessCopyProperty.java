/*
 * Singleton property reference to loadBottomSuccess of OrderSubmitState. It is identical in
 * behaviour to LoadBottomSuccessProperty and LoadBottomSuccessAltProperty.
 */
package app.ui;

public final class LoadBottomSuccessCopyProperty extends StatePropertyReference {
    public static final LoadBottomSuccessCopyProperty INSTANCE = new LoadBottomSuccessCopyProperty();

    public LoadBottomSuccessCopyProperty() {
        super(OrderSubmitState.class, "loadBottomSuccess", "getLoadBottomSuccess()Lcom/ss/android/ugc/aweme/ecommerce/base/osp/dto/WrapperData;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OrderSubmitState) obj).loadBottomSuccess;
    }
}
