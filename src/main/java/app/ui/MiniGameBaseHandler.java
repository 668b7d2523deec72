/*
 * Bridge method that only passes its BridgeContext5 up to BridgeMethodBase.
 */
package app.ui;

public final class MiniGameBaseHandler extends BridgeMethodBase {
    public MiniGameBaseHandler(BridgeContext5 context) {
        super(context);
    }
}
