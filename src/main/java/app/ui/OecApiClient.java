/*
 * Builds one Retrofit client for a fixed commerce base URL during class initialization. The client
 * is assigned before INSTANCE, and callers read the static field.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class OecApiClient {
   public static final Retrofit2 client;
   public static final OecApiClient INSTANCE = new OecApiClient();

   static {
      RetrofitBuilder builder = ServiceManager.get().getService(IRetrofitFactory.class).createBuilder("https://commerce-api.example/");
      client = builder.build();
   }
}
