/*
 * Builds a retry holder and a client for the given base URL from that URL and a retry config; both
 * are fixed at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.common.network.PNSNetworkRetryConfigModel;

public final class RetryRequestFactory {
    public final RetryConfigHolder retryHolder;
    public final Retrofit2 retrofit;

    public RetryRequestFactory(String baseUrl, PNSNetworkRetryConfigModel retryConfig) {
        this.retryHolder = new RetryConfigHolder(new PnsRetryRequester(retryConfig));
        this.retrofit = RetrofitFactory2.getInstance().createBuilder(baseUrl).build();
    }
}
