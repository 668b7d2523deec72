/*
 * Reports a music action string through an operator API. The API is created on first use and
 * cached in a static field on MusicActionReporterApi.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.dsp.common.MusicActionReporterApi;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class MusicActionReporter {
    public static Observable4 reportAction(String action) {
        MusicActionReporterApi.MusicActionReporterOperatorApi api = MusicActionReporterApi.operatorApi;
        // Only while the cached field is null does this build a client for the host in
        // ApiHostHolder and create the API from it.
        if (api == null) {
            Retrofit2 client = ServiceManager.get().getService(IRetrofitFactory.class).createRetrofit(ApiHostHolder.apiHost);
            if (client != null) {
                api = client.create(MusicActionReporterApi.MusicActionReporterOperatorApi.class);
            } else {
                api = null;
            }

            // Caching the API here lets later calls skip the factory lookup.
            MusicActionReporterApi.operatorApi = api;
        }

        return api.actionReport(action);
    }
}
