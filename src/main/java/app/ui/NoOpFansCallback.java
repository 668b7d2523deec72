/*
 * Super fan data callback whose success and failure methods are both empty, so neither result
 * triggers any action.
 */
package app.ui;

import alrelin.api.fans.GetNonFansUserDataResponse;

public final class NoOpFansCallback implements SuperFanDataCallback {
    @Override // X.SuperFanDataCallback
    public final void onFailure() {
    }

    @Override // X.SuperFanDataCallback
    public final void onSuccess(FansProductFetched<GetNonFansUserDataResponse.Data> fansProductFetched, FansProductPayModel fansProductPayModel) {
    }
}
