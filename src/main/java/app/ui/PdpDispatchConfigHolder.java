/*
 * Builds an EC_PDP DispatchConfig once during class initialization from PdpNetworkConfigHolder's
 * config. flushDispatch releases a pending EC_PDP dispatch, and acts only when dispatchPending is
 * set and the config exists. It then zeroes the preload manager's maxDelay, asks BizDispatcher to
 * dispatch EC_PDP, and clears the flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.api.PDPNetworkControlConfig;
import com.ss.android.ugc.aweme.net.control.DispatchConfig;

public final class PdpDispatchConfigHolder {

    public static boolean dispatchEnabled;
    public static final PDPNetworkControlConfig networkConfig = PdpNetworkConfigHolder.pdpNetworkConfig;
    public static final DispatchConfig dispatchConfig;

    public static boolean dispatchPending;

    static {
        // With no network config, dispatchConfig stays null and every flushDispatch call returns
        // early.
        if (networkConfig != null) {
            int maxDelay = networkConfig.maxDelay;
            dispatchConfig = new DispatchConfig(
                    "EC_PDP",
                    maxDelay,
                    null,
                    ListUtils17.toSet(networkConfig.blackList),
                    null,
                    maxDelay,
                    0,
                    ListUtils17.toSet(networkConfig.highPrioApis),
                    null,
                    null,
                    null,
                    null,
                    null,
                    8020,
                    null
            );
        } else {
            dispatchConfig = null;
        }
    }

    public static void flushDispatch() {
        if (!dispatchPending) return;

        DispatchConfig config = dispatchConfig;
        if (config == null) return;

        PreloadTaskManager2 manager = PreloadTaskManager2.Companion.get();
        // A missing manager skips only the delay change; the dispatch below still happens.
        if (manager != null) {
            manager.config.policy.maxDelay = 0L;
        }

        BizDispatcher.INSTANCE.dispatch(BizType6.EC_PDP);
        dispatchPending = false;
    }
}
