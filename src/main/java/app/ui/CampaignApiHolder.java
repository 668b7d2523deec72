/*
 * Holds a single GoogleCampaignApi client, built once at class load from a Retrofit instance for
 * ApiConfig2.BASE_URL obtained through the service manager.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.IRetrofitService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class CampaignApiHolder {
    public static final GoogleCampaignApi api = ServiceManager.get().getService(IRetrofitService.class)
        .createNewRetrofit(ApiConfig2.BASE_URL)
        .create(GoogleCampaignApi.class);
}
