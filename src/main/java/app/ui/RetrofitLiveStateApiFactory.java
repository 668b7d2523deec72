/*
 * Creates a LiveStateApi client on each invoke. It asks the IRetrofitFactory service for a
 * Retrofit instance whose https base address is built from the current live domain, so each call
 * yields a new client.
 */
package app.ui;

import com.bytedance.android.livesdk.internal.Live;
import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.feedpage.LiveStateApi;

import kotlin.jvm.functions.Function0;

public final class RetrofitLiveStateApiFactory extends LambdaBase implements Function0 {
   public RetrofitLiveStateApiFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      StringBuilder baseUrl = new StringBuilder();
      baseUrl.append("https://");
      baseUrl.append(Live.getLiveDomain());
      return ServiceManager.get().getService(IRetrofitFactory.class).createRetrofit(baseUrl.toString()).create(LiveStateApi.class);
   }
}
