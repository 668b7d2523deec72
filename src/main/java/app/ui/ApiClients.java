/*
 * Builds two shared API clients from the factory service once, when the class loads: one for the
 * main API host and one for a fixed commerce host.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.app.api.Api;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class ApiClients {
   public static final ApiClients INSTANCE;
   public static final Retrofit2 retrofit;
   public static final Retrofit2 oecRetrofit;

   static {
      INSTANCE = new ApiClients();
      // Both fields are final and set only here, so every user of retrofit shares this one client.
      retrofit = ServiceManager.get().getService(IRetrofitFactory.class).createBuilder(Api.API_HOST).build();
      oecRetrofit = ServiceManager.get().getService(IRetrofitFactory.class).createRetrofit("https://commerce-api.example/");
   }
}
