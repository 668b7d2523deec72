/*
 * Holds one AiStudioApi Retrofit client. It is built when the class initializes, from the
 * service-managed Retrofit factory and the shared API base URL.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.creatorcenter.settings.AiStudioApi;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class AiStudioApiHolder {
    public static final AiStudioApiHolder INSTANCE = new AiStudioApiHolder();
    public static final AiStudioApi api = ServiceManager.get().getService(IRetrofitFactory.class).createRetrofit(ApiBaseUrlProvider.apiBaseUrl)
            .create(AiStudioApi.class);
}
