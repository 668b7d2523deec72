/*
 * Builds an AuthListApi client on each call. It gets the shared Retrofit factory service, creates
 * a builder for the common base URL and lets the built Retrofit generate the interface.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.setting.api.AuthListApi;

public final class AuthListApiFactory {
   public static final AuthListApiFactory INSTANCE = new AuthListApiFactory();

   public static AuthListApi createAuthListApi() {
      IRetrofitFactory service = ServiceManager.get().getService(IRetrofitFactory.class);
      RetrofitBuilder builder = service.createBuilder(ApiConfig2.BASE_URL);
      return builder.build().retrofit.create(AuthListApi.class);
   }
}
