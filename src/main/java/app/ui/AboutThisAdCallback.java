/*
 * Network callback that publishes info about an ad into its view model once a response arrives. On
 * a successful response it pairs the ad's key with the response data and sets that pair on the
 * view model's live data.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.commercialize.compliance.ata.AboutThisAdVM;
import com.bytedance.ies.ugc.aweme.commercialize.compliance.ata.InfoModel;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

import kotlin.Pair;

public final class AboutThisAdCallback implements NetworkCallback<InfoModel> {
    public final AboutThisAdVM vm;
    public final AwemeRawAd ad;

    public AboutThisAdCallback(AboutThisAdVM vm, AwemeRawAd ad) {
        this.vm = vm;
        this.ad = ad;
    }

    /**
     * Failures are ignored, so the live data keeps its previous value.
     */
    @Override
    public final void onFailure(ApiCall<InfoModel> call, Throwable t) {
    }

    @Override
    public final void onResponse(ApiCall<InfoModel> call, ApiResponse<InfoModel> response) {
        // Unsuccessful responses are dropped in the same way.
        if (response.isSuccess()) vm.adInfoLiveData.setValue(new Pair<>(AboutThisAdVM.adKeyOf(ad), response.data));
    }
}
