/*
 * Bridge method subclass that only passes its context to BridgeMethodBase.
 */
package app.ui;

public final class PrefetchTask3 extends BridgeMethodBase {
    public PrefetchTask3(BridgeContext5 bridgeContext5) {
        super(bridgeContext5);
    }
}
