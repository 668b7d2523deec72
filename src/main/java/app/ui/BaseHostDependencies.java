/*
 * Holds one set of host hooks (framework, log, media, open, context, style UI, router, user,
 * network, permission, thread pool, HTTP mocking) behind a process-wide static slot. Callers fill
 * the public fields first and then call registerInstance, which publishes the object only when no
 * set is registered yet.
 */
package app.ui;

import com.bytedance.ies.xbridge.base.runtime.depend.IHostContextDepend;
import com.bytedance.ies.xbridge.base.runtime.depend.IHostFrameworkDepend;
import com.bytedance.ies.xbridge.base.runtime.depend.IHostLogDepend;
import com.bytedance.ies.xbridge.base.runtime.depend.IHostMediaDepend;
import com.bytedance.ies.xbridge.base.runtime.depend.IHostNetworkDepend;
import com.bytedance.ies.xbridge.base.runtime.depend.IHostOpenDepend;
import com.bytedance.ies.xbridge.base.runtime.depend.IHostPermissionDepend;
import com.bytedance.ies.xbridge.base.runtime.depend.IHostRouterDepend;
import com.bytedance.ies.xbridge.base.runtime.depend.IHostStyleUIDepend;
import com.bytedance.ies.xbridge.base.runtime.depend.IHostThreadPoolExecutorDepend;
import com.bytedance.ies.xbridge.base.runtime.depend.IHostUserDepend;

public final class BaseHostDependencies {
    /**
     * Null until the first registerInstance call; BridgeServiceInitializer checks it to avoid
     * building a second set.
     */
    public static BaseHostDependencies instance;
    public IHostFrameworkDepend frameworkDepend;
    public IHostLogDepend logDepend;
    public IHostMediaDepend mediaDepend;
    public IHostOpenDepend openDepend;
    public IHostContextDepend contextDepend;
    public IHostStyleUIDepend styleUIDepend;
    public IHostRouterDepend routerDepend;
    public IHostUserDepend userDepend;
    public IHostNetworkDepend networkDepend;
    public IHostPermissionDepend permissionDepend;
    public IHostThreadPoolExecutorDepend threadPoolDepend;
    public HttpMockHandler httpMockHandler;

    public BaseHostDependencies() {
    }

    public final synchronized void registerInstance() {
        // First caller wins: a later instance calling this leaves the earlier one in place and is
        // itself never published.
        if (instance == null) {
            instance = this;
        }

    }

}
