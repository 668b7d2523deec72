/*
 * Wraps the collection API behind static flags, so every proxy instance shares one lifecycle state
 * and calls are forwarded only in a fixed order. LIZIZ forwards once, LIZ then forwards only after
 * that, start forwards only after a successful LIZ while not running, and stop forwards only while
 * running. Each forwarding call gets the real implementation from resolveApi. resolveApi falls
 * back to the shared downgrade instance when the plugin gate is absent, the plugin is not
 * installed, or the lookup throws.
 */
package app.ui;

import android.os.SystemClock;

import com.benchmark.collection_api.BXCollectionAPI;
import com.benchmark.collection_api.ByteBenchCollectionDowngrade;
import com.bytedance.ies.ugc.aweme.plugin.service.IPluginService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CollectionApiProxy implements BXCollectionAPI {
    public static final String TAG;
    public static final AtomicBoolean started = new AtomicBoolean(false);
    public static final AtomicBoolean configured = new AtomicBoolean(false);
    public static final AtomicBoolean running;
    public static volatile ByteBenchCollectionDowngrade downgrade;

    static {
        String name = CollectionApiProxy.class.getName();
        TAG = name;
        running = new AtomicBoolean(false);
        downgrade = new ByteBenchCollectionDowngrade();
        LogUtil2.logInit(name);
    }

    public static BXCollectionAPI resolveApi() {
        try {
            if (PluginGate.instance != null) {
                synchronized (PluginGate.lock) {
                    // Record the first time the plugin is requested
                    if (PluginLoadStats.firstRequestTime == 0L) {
                        PluginLoadStats.firstRequestTime = SystemClock.elapsedRealtime();
                        PluginLoadStats.requestSource = 2;
                    }
                }
                IPluginService pluginService = ServiceManager.get().getService(IPluginService.class);
                boolean installed = pluginService.checkPluginInstalled("com.bytedance.tiktok.ship");
                if (installed) {
                    return ServiceManager.get().getService(BXCollectionAPI.class);
                }
            }
        } catch (Throwable e) {
            // Any throwable during lookup yields the downgrade instance, so resolution never
            // throws to the caller.
            return downgrade;
        }
        return downgrade;
    }

    @Override
    public final void LIZ() {
        if (configured.get()) {
            LogUtil2.logCall(TAG);
            BXCollectionAPI api = resolveApi();
            if (api != null) {
                api.LIZ();
                // started is set only after the forwarded call returns, and it is what later lets
                // start() forward; a null api leaves it false.
                started.set(true);
            }
        }
    }

    @Override
    public final int stop() {
        if (!running.get()) {
            // The same -4 is returned by start() when its ordering rule is not met.
            return -4;
        } else {
            LogUtil2.logCall(TAG);
            BXCollectionAPI api = resolveApi();
            if (api != null) {
                int result = api.stop();
                // running is cleared only after the forwarded stop returns, so a throwing stop
                // leaves the proxy marked running.
                running.set(false);
                return result;
            }
            return -200;
        }
    }

    @Override
    public final int LIZIZ(CollectionOptions options) {
        // compareAndSet makes this one-shot: configured becomes true before forwarding, so a
        // second call returns 0 even if the first got -200.
        if (!configured.compareAndSet(false, true)) {
            return 0;
        } else {
            LogUtil2.logCall(TAG);
            BXCollectionAPI api = resolveApi();
            if (api != null) {
                return api.LIZIZ(options);
            }
            return -200;
        }
    }

    @Override
    public final int start(int intSetting) {
        // Both flags must line up. For example, started=true and running=false forwards, while
        // started=false or running=true returns -4.
        if (!running.get() && started.get()) {
            LogUtil2.logCall(TAG);
            BXCollectionAPI api = resolveApi();
            if (api != null) {
                int result = api.start(intSetting);
                running.set(true);
                return result;
            }
            return -200;
        } else {
            return -4;
        }
    }
}
