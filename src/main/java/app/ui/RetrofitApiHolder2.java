/*
 * Creates one ApiService when the class is initialised, from a new Retrofit instance pointed at
 * the shared base URL in ApiHost.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.IRetrofitService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class RetrofitApiHolder2 {
    public static final ApiService retrofitApi = ServiceManager.get().getService(IRetrofitService.class).createNewRetrofit(ApiHost.apiBaseUrl).create(ApiService.class);
}
