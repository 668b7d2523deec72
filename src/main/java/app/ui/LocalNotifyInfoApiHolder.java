/*
 * Holds one LocalNotifyInfoApi Retrofit service, created from the IRetrofitFactory service and
 * ApiBaseUrlProvider.baseUrl.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.localnotify.api.LocalNotifyInfoApi;

public final class LocalNotifyInfoApiHolder {

    public static final LocalNotifyInfoApiHolder INSTANCE = new LocalNotifyInfoApiHolder();

    /**
     * This is built in the static initializer, so the first access to the class performs the
     * Retrofit setup.
     */
    public static final LocalNotifyInfoApi api = ServiceManager.get()
            .getService(IRetrofitFactory.class)
            .createBuilder(ApiBaseUrlProvider.baseUrl)
            .build()
            .retrofit
            .create(LocalNotifyInfoApi.class);
}
