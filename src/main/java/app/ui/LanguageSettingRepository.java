/*
 * Holds the language callback and a Retrofit client for MigrateApi. The client is built against
 * Api.BASE_URL when the repository is constructed.
 */
package app.ui;

import com.ss.android.ugc.aweme.app.api.Api;
import com.ss.android.ugc.aweme.framework.services.IRetrofitService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class LanguageSettingRepository {

    public final LanguageCallback callback;

    public final MigrateApi api;

    public LanguageSettingRepository(LanguageSettingCallbackAdapter adapter) {
        this.callback = adapter;
        // The API proxy is created once for each repository, through the service manager's
        // Retrofit service.
        this.api = ServiceManager.get().getService(IRetrofitService.class).createNewRetrofit(Api.BASE_URL).create(MigrateApi.class);
    }
}
