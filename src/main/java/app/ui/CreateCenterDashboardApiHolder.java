/*
 * Creates the creator-center dashboard network API client when the holder is constructed.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.profile.business.effect.dashboard.ICreateCenterDashboardNetApi;

public final class CreateCenterDashboardApiHolder {

  /**
   * Each holder builds its own client from the shared Retrofit factory, pointed at
   * NetworkConstants.API_HOST.
   */
  public final ICreateCenterDashboardNetApi netApi = ServiceManager.get().getService(IRetrofitFactory.class)
      .createBuilder(NetworkConstants.API_HOST).build().retrofit.create(ICreateCenterDashboardNetApi.class);
}
