/*
 * Receives the result of a card load started by BillboardLoadContinuation. It sets the overlay's
 * loaded flag to match the outcome, sends the tracking report and notifies the optional
 * BillboardDisplayCallback. The flag it writes is what lets a later run refresh and report a
 * reused card directly.
 */
package app.ui;

public final class BillboardLoadListener extends LynxCardCallback {

    public final /* synthetic */ SeaLiveBillboardOverlay host;
    public final /* synthetic */ SeaLiveBillboardTrackParams trackParams;
    public final /* synthetic */ BillboardDisplayCallback loadListener;

    public BillboardLoadListener(SeaLiveBillboardOverlay seaLiveBillboardOverlay,
                                 SeaLiveBillboardTrackParams seaLiveBillboardTrackParams,
                                 BillboardDisplayCallback billboardDisplayCallback) {
        this.host = seaLiveBillboardOverlay;
        this.trackParams = seaLiveBillboardTrackParams;
        this.loadListener = billboardDisplayCallback;
    }

    @Override
    public final void onError(String error, SeaContentLynxCardLoadParams seaContentLynxCardLoadParams) {
        String message = error;
        // Clearing loaded first means later runs will not refresh or report this card as shown.
        this.host.loaded = false;
        // A null error becomes the fixed text "load lynx failed", so both the report and onFailure
        // get a non-null message.
        if (error == null) {
            message = "load lynx failed";
        }
        SeaLiveBillboardTrackParams seaLiveBillboardTrackParams = this.trackParams;
        BillboardDisplayCallback billboardDisplayCallback = this.loadListener;
        SeaLiveBillboardOverlay.reportShowFail(seaLiveBillboardTrackParams, message);
        if (billboardDisplayCallback != null) {
            billboardDisplayCallback.onFailure(message);
        }
    }

    @Override
    public final void onSuccess(SeaContentLynxCardLoadParams seaContentLynxCardLoadParams, SeaLynxCard seaLynxCard) {
        // Setting loaded lets the next run with this card refresh its data and report success
        // without reloading.
        this.host.loaded = true;
        SeaLiveBillboardTrackParams seaLiveBillboardTrackParams = this.trackParams;
        BillboardDisplayCallback billboardDisplayCallback = this.loadListener;
        SeaLiveBillboardOverlay.reportOnScreen(seaLiveBillboardTrackParams);
        if (billboardDisplayCallback != null) {
            billboardDisplayCallback.onSuccess();
        }
    }
}
