/*
 * Builder that ignores interceptors and partners; build returns a NoOpServiceFactory for the base
 * URL given at construction.
 */
package app.ui;

import com.bytedance.frameworks.baselib.netx.partner.NetworkPartner;

public final class NoOpRetrofitBuilder implements NetworkRequestBuilder {

  public final String baseUrl;

  public NoOpRetrofitBuilder(String baseUrl) {
    this.baseUrl = baseUrl;
  }

  @Override
  public NetworkRequestBuilder withConfig(Interceptor interceptor) {
    // Returns itself unchanged so chained configuration calls still work.
    return this;
  }

  @Override
  public NetworkRequestBuilder withPartner(NetworkPartner partner) {
    return this;
  }

  @Override
  public ServiceFactory7 build() {
    return new NoOpServiceFactory(baseUrl);
  }
}
