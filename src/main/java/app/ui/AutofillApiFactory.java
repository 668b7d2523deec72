/*
 * Builds AdAutofillApi clients through the IRetrofitFactory service, which is looked up from
 * ServiceManager on every call. Nothing is kept between calls, so each call returns a fresh
 * client.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.autofill.api.AdAutofillApi;
import com.ss.android.ugc.aweme.autofill.api.PipoRequestTagHandler;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class AutofillApiFactory {
  public static final AutofillApiFactory INSTANCE = new AutofillApiFactory();

  /**
   * API client for the default API host.
   */
  public static AdAutofillApi createApi() {
    return ServiceManager.get()
        .getService(IRetrofitFactory.class)
        .createRetrofit(ApiConfig2.baseUrl)
        .create(AdAutofillApi.class);
  }

  public static AdAutofillApi createApiForHost(String host) {
    return ServiceManager.get()
        .getService(IRetrofitFactory.class)
        .createRetrofit(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("https://").append(host)))
        .create(AdAutofillApi.class);
  }

  public static AdAutofillApi createApiWithTag(String host) {
    RetrofitBuilder retrofitBuilder = ServiceManager.get()
        .getService(IRetrofitFactory.class)
        .createBuilder(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("https://").append(host)));
    // Only this method registers PipoRequestTagHandler, which is why it goes through createBuilder
    // instead of createRetrofit.
    retrofitBuilder.addTagHandler(PipoRequestTagHandler.INSTANCE);
    return retrofitBuilder.build().retrofit.create(AdAutofillApi.class);
  }
}
