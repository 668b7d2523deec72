/*
 * Holds one RegionStatusApi Retrofit service, created in the static initializer from the
 * IRetrofitFactory service and ApiBaseUrlProvider.baseUrl, so the first use of the class does the
 * setup.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.setting.api.RegionStatusApi;

public final class RegionStatusApiHolder {

    public static final RegionStatusApiHolder INSTANCE = new RegionStatusApiHolder();

    public static final RegionStatusApi api = ServiceManager.get()
            .getService(IRetrofitFactory.class)
            .createBuilder(ApiBaseUrlProvider.baseUrl)
            .build()
            .retrofit
            .create(RegionStatusApi.class);
}
