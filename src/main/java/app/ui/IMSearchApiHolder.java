/*
 * Exposes an IMSearchApi through a static LazyValue built from IMSearchApiFactory; getImSearchApi
 * returns that value.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.search.api.IMSearchApi;

public final class IMSearchApiHolder {
   public static final IMSearchApiHolder INSTANCE = new IMSearchApiHolder();
   public static final LazyValue<IMSearchApi> imSearchApi = LazyFactory2.lazy(new IMSearchApiFactory());

   public static IMSearchApi getImSearchApi() {
      return imSearchApi.getValue();
   }
}
