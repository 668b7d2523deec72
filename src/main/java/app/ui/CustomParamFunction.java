/*
 * Adapts the provider's getCustomParam to a three-argument callback. invoke casts the middle
 * argument to String, passes only that to the receiver and ignores the other two.
 */
package app.ui;

public final class CustomParamFunction extends FunctionReferenceBase implements ThreeArgCallback {
    public CustomParamFunction(AvatarMonitorConsumer provider) {
        super(3, provider, TtmCustomParamProvider.class, "getCustomParam", "getCustomParam(Lcom/tiktok/strategycenterengine/scene/TTMScene;Ljava/lang/String;Lcom/tiktok/strategycenterengine/coreinterface/PSPContext;)Lcom/tiktok/ttm/TTMParamData;", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String p1 = (String) obj2;
        return ((TtmCustomParamProvider) this.receiver).getCustomParam(p1);
    }
}
