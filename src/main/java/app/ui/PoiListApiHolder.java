/*
 * Builds a PoiListApi client on each call from the Retrofit instance for Api.BASE_URL. It yields
 * null when the factory gives no Retrofit instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.app.api.Api;
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;

public final class PoiListApiHolder {
   public static final PoiListApiHolder INSTANCE = new PoiListApiHolder();

   public static PoiListApi createPoiListApi() {
      Retrofit retrofit = RetrofitFactory.getInstance().getRetrofit(Api.BASE_URL);
      Object api;
      if (retrofit != null) {
         api = retrofit.create(PoiListApi.class);
      } else {
         api = null;
      }

      return (PoiListApi)api;
   }
}
