/*
 * Builds a new NewsApiHolder client on each call, from the shared Retrofit factory and the common
 * base URL.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class MallApiFactory {
   public static final MallApiFactory INSTANCE = new MallApiFactory();

   public static NewsApiHolder createShopApi() {
      IRetrofitFactory service = ServiceManager.get().getService(IRetrofitFactory.class);
      RetrofitBuilder builder = service.createBuilder(ApiConfig2.BASE_URL);
      return builder.build().retrofit.create(NewsApiHolder.class);
   }
}
