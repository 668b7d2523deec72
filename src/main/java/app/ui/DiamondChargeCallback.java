/*
 * Passes a charge result, together with the start time and two flags captured at construction, to
 * CoinsUpdateWsHandler.
 */
package app.ui;

public final class DiamondChargeCallback implements ChargeResultListener {
    public final long startTime;
    public final boolean refreshFlag;
    public final boolean silentFlag;

    public DiamondChargeCallback(long j, boolean z, boolean z2) {
        this.startTime = j;
        this.refreshFlag = z;
        this.silentFlag = z2;
    }

    @Override
    public final void onResult(long result) {
        // Arguments go in the order startTime, result, refreshFlag, silentFlag.
        CoinsUpdateWsHandler.handleChargeResult(startTime, result, refreshFlag, silentFlag);
    }

    @Override
    public final void onError(Throwable error) {

    }
}
