/*
 * Forwards purchase outcomes to the request's handler after the base callback has processed them.
 */
package app.ui;

public final class GiftSubResultListener extends BaseSubscribeCallback {
    public final GiftSubRequest params;

    public GiftSubResultListener(GiftSubRequest request, AdditionalData data) {
        super(request, data);
        params=request;
    }

    @Override
    public final void onFailure(SuperFanPurchaseInfo info) {
        super.onFailure(info);
        // The failure's statusCode becomes the result code; no result or throwable is passed.
        params.handler.onContractResult(info.statusCode, null, null);
    }

    @Override
    public final void onSuccess(SuperFanPurchaseInfo info) {
        super.onSuccess(info);
        params.handler.onSuccess();
    }
}
