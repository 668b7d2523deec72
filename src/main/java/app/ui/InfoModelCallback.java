/*
 * Shows the dynamic ad explanation dialog once an InfoModel request finishes. A successful
 * response gives type 2 with the response body; a null or unsuccessful response, or a network
 * failure, gives type 1 with no model. Each outcome shows exactly one dialog for the stored
 * activity, ad and source.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.commercialize.compliance.ata.InfoModel;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

public final class InfoModelCallback
implements NetworkCallback<InfoModel> {
    public final HostActivity activity;
    public final AwemeRawAd ad;
    public final String source;

    @Override
    public final void onFailure(ApiCall<InfoModel> apiCall, Throwable throwable) {
        DynamicAdExplainDialogFactory.create(this.activity, this.ad, this.source, 1, null).show();
    }

    public InfoModelCallback(HostActivity activity, AwemeRawAd ad, String source) {
        this.activity = activity;
        this.ad = ad;
        this.source = source;
    }

    @Override
    public final void onResponse(ApiCall<InfoModel> apiCall, ApiResponse<InfoModel> apiResponse) {
        // The null check comes before isSuccessful, so a null response takes the type 1 path, the
        // same as a failure.
        if (apiResponse != null && apiResponse.isSuccessful()) {
            DynamicAdExplainDialogFactory.create(this.activity, this.ad, this.source, 2, apiResponse.body).show();
            return;
        }
        DynamicAdExplainDialogFactory.create(this.activity, this.ad, this.source, 1, null).show();
    }
}
