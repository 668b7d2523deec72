/*
 * Gates lazy network toasts on a configured network type. Each entry point checks
 * isSupportedNetwork, and only then calls INetworkStandardUIService from ServiceManager or runs
 * the given function.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.net.ui.INetworkStandardUIService;

import X._03HG;
import X._04u0;
import X._0zQS;

import kotlin.jvm.functions.Function0;

public final class LazyToastUtils {
    public static final LazyToastUtils INSTANCE = new LazyToastUtils();

    /**
     * Built once from NetworkFeedPerfOptimizeGetter; getNetworkType unboxes its value as a Number.
     */
    public static final _04u0 networkType = _03HG.LIZIZ(new NetworkFeedPerfOptimizeGetter());

    // Lazy toasts apply only when the configured type is 1 or 2.
    public static boolean isSupportedNetwork() {
        return _0zQS.LJIIJJI(new Integer[]{1, 2}).contains(getNetworkType());
    }

    public static int getNetworkType() {
        return ((Number) networkType.getValue()).intValue();
    }

    public static final void cancelLazyToast(FeedType6 feedType6) {
        if (isSupportedNetwork()) {
            ServiceManager.get().getService(INetworkStandardUIService.class).removeLazyToast(feedType6);
        }
    }

    public static final void startLazyToast(FeedType6 feedType6, HostActivity hostActivity) {
        if (isSupportedNetwork()) {
            ServiceManager.get().getService(INetworkStandardUIService.class).startLazyToast(feedType6, hostActivity);
        }
    }

    /**
     * Example: a type of 0 or 3 skips function0 entirely, while a type of 2 invokes it once.
     */
    public static void runIfSupported(Function0 function0) {
        if (isSupportedNetwork()) {
            function0.invoke();
        }
    }
}
