/*
 * Bridge method subclass that only passes its context to BridgeMethodBase.
 */
package app.ui;

public final class PreloadTask22 extends BridgeMethodBase {
    public PreloadTask22(BridgeContext5 bridgeContext5) {
        super(bridgeContext5);
    }
}
