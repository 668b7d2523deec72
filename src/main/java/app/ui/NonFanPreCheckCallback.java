/*
 * Handles the result of a subscription pre-check made for non-fan user data. Depending on the
 * result, it tells the fetch callback either to start or to show the pre-check result. In every
 * case it then passes the already loaded data on to the response callback. Only the first value of
 * the result map is examined.
 */
package app.ui;

import java.util.Map;

import alrelin.api.fans.GetNonFansUserDataResponse;

public final class NonFanPreCheckCallback implements ParamsCallback3 {

    public final NonFanUserDataHelper helper;

    public final ResponseCallback2<GetNonFansUserDataResponse.Data> responseCallback;

    public final GetNonFansUserDataResponse.Data data;

    public NonFanPreCheckCallback(NonFanUserDataHelper nonFanUserDataHelper, ResponseCallback2<? super GetNonFansUserDataResponse.Data> responseCallback2, GetNonFansUserDataResponse.Data data) {
        this.helper = nonFanUserDataHelper;
        this.responseCallback = (ResponseCallback2<GetNonFansUserDataResponse.Data>) responseCallback2;
        this.data = data;
    }

    @Override // app.ui.ParamsCallback3
    public final void onResult(Map<String, IapSubPreCheckResult> map) {
        // Only the first entry is read; an empty map gives null, which leaves the status null and
        // passes that null result to onPreCheckResult.
        IapSubPreCheckResult iapSubPreCheckResult = ListUtils17.firstElementOrNull(map.values());
        PreCheckStatus2 preCheckStatus2 = null;
        if (iapSubPreCheckResult != null) {
            preCheckStatus2 = iapSubPreCheckResult.preCheckResult;
        }
        if (preCheckStatus2 == PreCheckStatus2.PRE_CHECK_SUCCESS) {
            // A successful check whose packages include PURCHASES signals onStart instead of
            // reporting the pre-check result.
            if (iapSubPreCheckResult.packageItems.contains(PackageItem.PURCHASES)) {
                this.helper.fetchParam.callback.onStart();
                this.responseCallback.onResponse(this.data);
                return;
            }
            this.helper.fetchParam.callback.onPreCheckResult(iapSubPreCheckResult);
            this.responseCallback.onResponse(this.data);
            return;
        }
        this.helper.fetchParam.callback.onPreCheckResult(iapSubPreCheckResult);
        this.responseCallback.onResponse(this.data);
    }
}
