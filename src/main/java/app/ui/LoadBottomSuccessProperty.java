/*
 * Singleton property reference to loadBottomSuccess of OrderSubmitState, a WrapperData. Its get
 * returns the field read directly from the state.
 */
package app.ui;

public final class LoadBottomSuccessProperty extends StatePropertyReference {
    public static final LoadBottomSuccessProperty INSTANCE = new LoadBottomSuccessProperty();

    public LoadBottomSuccessProperty() {
        super(OrderSubmitState.class, "loadBottomSuccess", "getLoadBottomSuccess()Lcom/ss/android/ugc/aweme/ecommerce/base/osp/dto/WrapperData;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OrderSubmitState) obj).loadBottomSuccess;
    }
}
