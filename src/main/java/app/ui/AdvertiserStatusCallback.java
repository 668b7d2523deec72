/*
 * Handles the reply to an advertiser status change and republishes the same AdvertiserModel
 * through the view model's advertiserLiveData on every outcome. A successful response stores the
 * requested status on the model. A call failure, a null response or an unsuccessful response
 * clears the model's id instead and leaves its status unchanged.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.commercialize.compliance.advertiser.AdvertiserVM;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

import unnamed.AdvertiserModel;

public final class AdvertiserStatusCallback implements NetworkCallback<BaseResponse> {
    public final AdvertiserModel advertiser;
    /**
     * The requested status, applied to the model only after the server accepts it.
     */
    public final int advStatus;
    public final AdvertiserVM viewModel;

    public AdvertiserStatusCallback(AdvertiserModel advertiserModel, int i, AdvertiserVM advertiserVM) {
        this.advertiser = advertiserModel;
        this.advStatus = i;
        this.viewModel = advertiserVM;
    }

    @Override
    public final void onFailure(ApiCall<BaseResponse> apiCall, Throwable th) {
        this.advertiser.setAdvId("");
        this.viewModel.advertiserLiveData.setValue(this.advertiser);
    }

    @Override
    public final void onResponse(ApiCall<BaseResponse> apiCall, ApiResponse<BaseResponse> apiResponse) {
        boolean isSuccessful = apiResponse != null && apiResponse.isSuccessful();
        if (isSuccessful) {
            this.advertiser.setAdvStatus(this.advStatus);
            this.viewModel.advertiserLiveData.setValue(this.advertiser);
        } else {
            this.advertiser.setAdvId("");
            this.viewModel.advertiserLiveData.setValue(this.advertiser);
        }
    }
}
