/*
 * Stateless shared holder; every createMethod call returns a new purchase callback method
 * instance.
 */
package app.ui;

public final class BuyIapProductHandler implements JsbMethodHolder {
    public static final BuyIapProductHandler INSTANCE = new BuyIapProductHandler();

    @Override
    public final JsbAsyncMethod createMethod(){
        IapBuyCallbackHandler iapBuyJsbCallback = new IapBuyCallbackHandler();
        return iapBuyJsbCallback;
    }
}
