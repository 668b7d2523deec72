/*
 * Zero-argument function that extracts the ec_native_prefetch_key query parameter from the
 * captured request's URL, letting PrefetchRequestMatcher parse the URL only when the key is
 * needed.
 */
package app.ui;

import com.bytedance.retrofit2.client.Request;

import kotlin.jvm.functions.Function0;

public final class PrefetchKeySupplier extends Lambda implements Function0 {
    public final PrefetchRequestMatcher host;
    public final Request request;

    public PrefetchKeySupplier(PrefetchRequestMatcher host, Request request) {
        super(0);
        this.host = host;
        this.request = request;
    }

    @Override
    public final Object invoke() {
        return LambdaInvoker.getQueryParam(LambdaInvoker.parseUri(this.request.getUrl()), "ec_native_prefetch_key");
    }
}
