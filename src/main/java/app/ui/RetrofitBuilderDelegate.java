/*
 * Builder contract for a network client. Each with call adds one option (interceptor, converter
 * factory, partner or response listener), and build produces the finished client.
 */
package app.ui;

import com.bytedance.frameworks.baselib.netx.partner.NetworkPartner;
import com.bytedance.ies.ugc.aweme.network.TTRetrofit;

public interface RetrofitBuilderDelegate {
    TTRetrofit build();

    RetrofitBuilder withAdapter(Interceptor interceptor);

    RetrofitBuilder withConverterFactory(ConverterFactory converterFactory);

    RetrofitBuilder withPartner(NetworkPartner networkPartner);

    RetrofitBuilder withResponseListener(ResponseListener responseListener);
}
