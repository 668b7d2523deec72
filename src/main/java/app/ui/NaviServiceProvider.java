/*
 * Creates a NaviVideoCreationService client through the foundation network service's
 * createRetrofitWithInterceptors, aimed at the AV services' API host, with one
 * EPRequestInterceptor attached.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectplatform.EPRequestInterceptor;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.IAVServiceProxy;
import com.ss.android.ugc.aweme.services.IFoundationAVServiceProxy;
import com.ss.android.ugc.gamora.recorder.navi.service.NaviVideoCreationService;

import java.util.Collections;

public final class NaviServiceProvider {
    public static final NaviServiceProvider INSTANCE = new NaviServiceProvider();

    public static NaviVideoCreationService createNaviService() {
        // A new client is built on every call, and the cast fails with ClassCastException if the
        // registered IAVServiceProxy is not also an IFoundationAVServiceProxy.
        return ((IFoundationAVServiceProxy) ServiceManager.get().getService(IAVServiceProxy.class)).getNetworkService().createRetrofitWithInterceptors(AVServices.get().getNetworkService().getApiHost(), true, NaviVideoCreationService.class, Collections.singletonList(new EPRequestInterceptor()));
    }
}
