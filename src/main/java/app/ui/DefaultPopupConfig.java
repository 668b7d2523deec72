/*
 * Page options that always report a transparent background and return this instance's
 * PopupStateImpl as bridge factory.
 */
package app.ui;

public final class DefaultPopupConfig extends PageOptions2 {

    public BridgeFactory2 defaultState = new PopupStateImpl();

    @Override
    public final boolean isTransparentBackground() {
        return true;
    }

    @Override
    public final BridgeFactory2 getBridgeFactory() {
        return defaultState;
    }
}
