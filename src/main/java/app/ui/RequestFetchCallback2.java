/*
 * After settings are saved, it tells the request that its key was saved. It then posts a runnable
 * carrying the request and the saved data to the main scheduler. The before-save hook does
 * nothing.
 */
package app.ui;

import Y.ARunnableS99S0200000_33;

import com.google.gson.n;
import com.ss.android.ugc.aweme.settingsrequest.api.FetchABTestCommonRequest;
import com.tiktok.ef.absettings.api.IABSettingsApi;

public final class RequestFetchCallback2 implements IABSettingsApi.FetchCallback {
    public final FetchABTestCommonRequest request;
    public final String key;

    public RequestFetchCallback2(FetchABTestCommonRequest fetchABTestCommonRequest, String key) {
        this.request = fetchABTestCommonRequest;
        this.key = key;
    }

    @Override
    public final void onAfterSaveToDB(n data, n otherData) {
        // onSaved runs on the calling thread before the post, so it always completes before the
        // posted work starts.
        this.request.onSaved(this.key);
        FetchABTestCommonRequest fetchABTestCommonRequest = this.request;
        MainScheduler.get().post(new ARunnableS99S0200000_33(fetchABTestCommonRequest, data, 21));
    }

    @Override
    public final void onBeforeSaveToDB() {
    }
}
