/*
 * Shared _18oh instance for InnerFlowState's headShopInfo property; get casts its argument to
 * InnerFlowState and returns that field.
 */
package app.ui;

public final class HeadShopInfoReference extends _18oh {
    public static final HeadShopInfoReference INSTANCE = new HeadShopInfoReference();

    public HeadShopInfoReference() {
        super(InnerFlowState.class, "headShopInfo", "getHeadShopInfo()Lcom/ss/android/ugc/aweme/ecommerce/showcase/innerflow/model/HeadShopInfo;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((InnerFlowState) obj).headShopInfo;
    }
}
