/*
 * createPromoteApi fetches IRetrofitFactory from ServiceManager, builds a Retrofit for
 * Api.BASE_URL and creates a SeriesPromoteApi from it. The factory is called every time, because
 * the holder keeps no instance.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.app.api.Api;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.series.promote.SeriesPromoteApi;

public final class PromoteApiHolder {
    public static final PromoteApiHolder INSTANCE = new PromoteApiHolder();

    public static SeriesPromoteApi createPromoteApi() {
        return (SeriesPromoteApi) ((IRetrofitFactory) ServiceManager.get().getService(IRetrofitFactory.class)).createRetrofit(Api.BASE_URL).create(SeriesPromoteApi.class);
    }
}
