/*
 * Creates a network request builder for a host by fetching IRetrofitFactory from ServiceManager on
 * each call and wrapping the builder it returns in RetrofitBuilderWrapper2.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class RetrofitBuilderFactory implements ApiBuilderFactory {

  @Override
  public NetworkRequestBuilder createBuilder(String host) {
    IRetrofitFactory factory = ServiceManager.get()
        .getService(IRetrofitFactory.class);
    RetrofitBuilder retrofitBuilder = factory.createBuilder(host);
    return new RetrofitBuilderWrapper2(retrofitBuilder);
  }
}
