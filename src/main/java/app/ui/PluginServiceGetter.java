/*
 * Zero-argument lambda that asks ServiceManager for the IPluginService each time it is invoked and
 * returns that service.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.plugin.IPluginService;

import kotlin.jvm.functions.Function0;

public final class PluginServiceGetter extends Lambda implements Function0 {
    public PluginServiceGetter() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ServiceManager.get().getService(IPluginService.class);
    }
}
