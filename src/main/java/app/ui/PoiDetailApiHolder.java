/*
 * Creates a PoiDetailApi client from the Retrofit instance the factory returns for Api.BASE_URL.
 * It returns null when there is no such instance. A new client is made on every call.
 */
package app.ui;

import com.ss.android.ugc.aweme.app.api.Api;
import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiDetailApi;

public final class PoiDetailApiHolder {
   public static final PoiDetailApiHolder INSTANCE = new PoiDetailApiHolder();

   public static PoiDetailApi createPoiDetailApi() {
      Retrofit retrofit = RetrofitFactory.getInstance().getRetrofit(Api.BASE_URL);
      Object api;
      if (retrofit != null) {
         api = retrofit.create(PoiDetailApi.class);
      } else {
         api = null;
      }

      return (PoiDetailApi)api;
   }
}
