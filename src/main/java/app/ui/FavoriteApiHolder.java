/*
 * Creates one shared FavoriteApi2 client when the class loads, from the IRetrofitFactory service,
 * using ApiConfig2.baseUrl.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class FavoriteApiHolder {
    public static final FavoriteApi2 API = ServiceManager.get().getService(IRetrofitFactory.class).LIZ(ApiConfig2.baseUrl).create(FavoriteApi2.class);
}
