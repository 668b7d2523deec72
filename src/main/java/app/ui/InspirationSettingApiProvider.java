/*
 * Builds an InspirationSettingApi client. It gets the Retrofit factory service from
 * ServiceManager, creates a Retrofit for Api.BASE_URL, and asks that Retrofit for the interface.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.app.api.Api;
import com.ss.android.ugc.aweme.creatorcenter.InspirationSettingApi;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class InspirationSettingApiProvider {

    public static final InspirationSettingApiProvider INSTANCE = new InspirationSettingApiProvider();

    public InspirationSettingApiProvider() {
    }

    public static InspirationSettingApi createSettingApi() {
        // Nothing is cached here, so each call runs the whole chain again.
        return ServiceManager.get().getService(IRetrofitFactory.class).createRetrofit(Api.BASE_URL).create(InspirationSettingApi.class);
    }

}
