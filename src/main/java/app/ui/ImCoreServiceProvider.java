/*
 * Fetches the IM core proxy service from the service manager and returns its core proxy for the
 * given business type; callers cast the result to reach its store.
 */
package app.ui;

import com.bytedance.ies.im.core.api.proxy.IIMCoreProxyService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class ImCoreServiceProvider {
    public static final ImMsgTag getKvStore(ImBizType imBizType) {
        Object service = ServiceManager.get().getService(IIMCoreProxyService.class);
        return ((IIMCoreProxyService) service).getCoreProxy(imBizType);
    }
}
