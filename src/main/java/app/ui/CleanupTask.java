/*
 * Bridge method subclass that only passes its context to BridgeMethodBase.
 */
package app.ui;

public final class CleanupTask extends BridgeMethodBase {
    public CleanupTask(BridgeContext5 bridgeContext5) {
        super(bridgeContext5);
    }
}
