/*
 * Builds one IDeepLinkApi client during class initialization, using the shared Retrofit factory
 * and the common base URL. The client is kept in a static field, so all users share it. An
 * exception here fails initialization of the class.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.api.IDeepLinkApi;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class DeepLinkApiHolder {
   public static final DeepLinkApiHolder INSTANCE = new DeepLinkApiHolder();
   public static final IDeepLinkApi deepLinkApi;

   static {
      IRetrofitFactory service = ServiceManager.get().getService(IRetrofitFactory.class);
      RetrofitBuilder builder = service.createBuilder(ApiConfig2.BASE_URL);
      deepLinkApi = builder.build().retrofit.create(IDeepLinkApi.class);
   }
}
