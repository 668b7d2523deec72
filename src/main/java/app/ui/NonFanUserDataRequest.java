/*
 * Builds the call that fetches user data for the helper's fetch parameter, passing the anchor id,
 * IAP country code, scene and source. The call is subscribed on IoScheduler2 and observed on
 * MainScheduler.
 */
package app.ui;

import com.bytedance.android.livesdk.revenue.level.impl.superfan.payment.api.IRevenueApi;

import alrelin.api.fans.GetNonFansUserDataRequest;
import alrelin.api.fans.GetNonFansUserDataResponse;

public final class NonFanUserDataRequest extends SubscribeTplReporterV2<GetNonFansUserDataResponse.Data> {

    public final NonFanUserDataHelper helper;

    public NonFanUserDataRequest(NonFanUserDataHelper nonFanUserDataHelper) {
        this.helper = nonFanUserDataHelper;
    }

    public final Observable5 createRequest() {
        new GetNonFansUserDataRequest();
        // The API is looked up through the service locator on every call instead of being kept in
        // a field.
        IRevenueApi iRevenueApi = (IRevenueApi) ServiceLocator12.getInstance().getService(IRevenueApi.class);
        FansProductFetchParam<GetNonFansUserDataResponse.Data> fansProductFetchParam = this.helper.fetchParam;
        return iRevenueApi.getFansUserData(fansProductFetchParam.anchorId, fansProductFetchParam.iapCountryCode, fansProductFetchParam.userDataScene, fansProductFetchParam.userDataSource).subscribeOn(IoScheduler2.instance()).observeOn(MainScheduler.instance());
    }
}
