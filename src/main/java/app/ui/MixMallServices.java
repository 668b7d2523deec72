/*
 * Returns the ShopBagPagePlayer service from a ServiceRegistry10 as a MixMallContainerView.
 */
package app.ui;

public final class MixMallServices {

    public static final int DEFAULT_VALUE = 0;

    public static MixMallContainerView getMixMallService(ServiceRegistry10 serviceRegistry) {
        return serviceRegistry.getService(ShopBagPagePlayer.class);
    }
}
