/*
 * Sends raw JSON bytes to the region/submit path under a base URL through a Retrofit INetworkApi
 * and returns the response body text on status 200, otherwise null.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.ttnet.INetworkApi;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.ArrayList;
import java.util.Map;

public final class RegionSubmitter implements RegionHttpClient {
    @Override
    public final String post(String baseUrl, Map headers, byte[] body) {
        INetworkApi api = ServiceManager.get().getService(IRetrofitFactory.class).createRetrofit(baseUrl)
                .create(INetworkApi.class);
        // An empty extra header list; the caller's headers map is passed separately.
        ArrayList<HttpHeader2> headerList = new ArrayList<>();
        // execute blocks the calling thread, and network exceptions are not caught here, so they
        // reach the caller.
        ApiResponse<?> response = api.postBody(-1, "region/submit", headers,
                new TypedByteArray("application/json", body), headerList).execute();
        // Only exactly 200 counts as success; 201 or 204 also return null.
        if (response.error.code == 200) {
            return (String) response.body;
        }
        return null;
    }
}
