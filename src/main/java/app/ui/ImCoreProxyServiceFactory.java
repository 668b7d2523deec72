/*
 * Zero-argument function that, when invoked, looks up the core proxy service implementation
 * through the pluggable service lookup; ImCoreProxyHolder uses it as its value source.
 */
package app.ui;

import com.bytedance.ies.im.core.api.proxy.IIMCoreProxyService;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;

import kotlin.jvm.functions.Function0;

public final class ImCoreProxyServiceFactory extends Lambda implements Function0 {
    public ImCoreProxyServiceFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return PluggableExtentionKt.pluggableSpiForReal(
                IIMCoreProxyService.class);
    }
}
