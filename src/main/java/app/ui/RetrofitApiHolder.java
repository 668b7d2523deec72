/*
 * Holds one VideoModerationApi client, built when the class is loaded.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class RetrofitApiHolder {
    public static final RetrofitApiHolder INSTANCE = new RetrofitApiHolder();
    /**
     * The client is built from the network service's API host through the shared retrofit factory,
     * so its host is fixed at class load.
     */
    public static final VideoModerationApi api = ServiceManager.get().getService(IRetrofitFactory.class)
            .createBuilder(ServiceLocator30.get().getNetworkService().getApiHost()).build().retrofit.create(VideoModerationApi.class);
}
