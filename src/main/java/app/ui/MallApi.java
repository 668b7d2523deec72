/*
 * Singleton whose static service is built once, from the registered IECRetrofitFactory, with the
 * shop API base address.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.network.IECRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class MallApi {

  public static final MallApi INSTANCE = new MallApi();
  public static final ServiceFactory2 service = ServiceManager.get().getService(IECRetrofitFactory.class).createBuilder("https://shop-api.example/").build();
}
