/*
 * Adapts a RetrofitBuilderDelegate to NetworkRequestBuilder. The configuration calls are forwarded
 * to the delegate and return this, so they can be chained. build() wraps the resulting TTRetrofit
 * in RetrofitServiceFactory3.
 */
package app.ui;

import com.bytedance.frameworks.baselib.netx.partner.NetworkPartner;
import com.bytedance.ies.ugc.aweme.network.TTRetrofit;

public final class RetrofitBuilderWrapper2 implements NetworkRequestBuilder {

  public final RetrofitBuilderDelegate builder;

  public RetrofitBuilderWrapper2(RetrofitBuilderDelegate builder) {
    this.builder = builder;
  }

  @Override
  public NetworkRequestBuilder withConfig(Interceptor interceptor) {
    builder.withAdapter(interceptor);
    return this;
  }

  @Override
  public NetworkRequestBuilder withPartner(NetworkPartner partner) {
    builder.withPartner(partner);
    return this;
  }

  @Override
  public ServiceFactory7 build() {
    TTRetrofit retrofit = builder.build();
    return new RetrofitServiceFactory3(retrofit);
  }
}
