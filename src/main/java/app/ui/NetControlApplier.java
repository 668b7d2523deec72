/*
 * Registers a provider's dispatch config with BizDispatcher under the provider's scene, and skips
 * registration when getConfig returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.net.control.DispatchConfig;

public final class NetControlApplier {
    public static final void applyNetControl(NetControlProvider netControlProvider) {
        DispatchConfig config = netControlProvider.getConfig();
        if (config != null) {
            BizDispatcher.INSTANCE.registerConfig(netControlProvider.getScene(), config);
        }
    }
}
