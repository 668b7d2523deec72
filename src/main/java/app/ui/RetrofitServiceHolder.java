/*
 * Builds the RetrofitApi client once at class load against Api.BASE_URL. An exception there fails
 * class initialization, so every later access fails too.
 */
package app.ui;

import com.ss.android.ugc.aweme.app.api.Api;
import com.ss.android.ugc.aweme.framework.services.IRetrofitService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class RetrofitServiceHolder {
    public static final RetrofitApi api;

    static {
        api = ServiceManager.get().getService(IRetrofitService.class).createNewRetrofit(Api.BASE_URL).create(RetrofitApi.class);
    }
}
