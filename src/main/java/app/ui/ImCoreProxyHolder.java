/*
 * Holds the proxy service in a shared deferred value produced by ImCoreProxyServiceFactory.
 */
package app.ui;

import com.bytedance.ies.im.core.api.proxy.IIMCoreProxyService;

public final class ImCoreProxyHolder {
    public static final ImCoreProxyHolder INSTANCE = new ImCoreProxyHolder();
    public static final DeferredValue2<IIMCoreProxyService> proxyService = LazyFactory2.lazy(new ImCoreProxyServiceFactory());
}
