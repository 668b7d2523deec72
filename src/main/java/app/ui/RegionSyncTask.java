/*
 * Start-up step run as a zero-argument function: it registers the region push handler for sync,
 * may start a region lookup through a billing client, then adds app-state listeners and returns
 * Unit. The lookup runs only when the config enables it and the region store is ready. It shares
 * state with GpRegionCache: it first seeds the cached region from prefs, then claims the requested
 * flag so one lookup runs at a time. A 10 s fallback is posted before connecting, and a setup
 * failure closes the round at once through onFetchComplete.
 */
package app.ui;

import Y.ARunnableS86S0200000_20;

import android.content.Context;

import com.bytedance.i18n.region.RegionManager;
import com.ss.android.ugc.aweme.legoImp.task.region.RegionInitTask;
import com.ss.android.ugc.aweme.legoImp.task.region.RegionSdkConfigModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RegionSyncTask extends LambdaBase implements Function0 {
    public final RegionSdkConfigModel config;

    public RegionSyncTask(RegionSdkConfigModel config) {
        super(0);
        this.config = config;
    }

    @Override
    public final Object invoke() {
        RegionInitTask.INSTANCE.getClass();
        ByteSyncApiProxy.instance.registerSync(SyncBizType.REGION_SYNC_BIZ, RegionPushHandler.INSTANCE);
        // The label lets the setup-failure path leave the lookup while the listeners below are
        // still registered.
        fetchGpRegion:
        if (config.enableGpRegion && RegionStore.isRegionReady()) {
            RegionManager manager = RegionStore.manager;
            if (manager == null) manager = null;
            Context app = ViewUtils5.getApplicationContext(manager.config.context);
            RegionCacheStore store = manager.preferenceStore;
            // Keeps prefs installed by an earlier run; only the first run sets the manager's
            // store.
            if (GpRegionCache.prefs == null) GpRegionCache.prefs = store;
            // Prefs are read only when memory holds nothing; e.g. a saved "BR" becomes the cached
            // value with cachedFromPrefs true, while an empty saved value leaves the cache null.
            if (GpRegionCache.cachedGpRegion.get() == null) {
                String region = GpRegionCache.prefs != null
                        ? GpRegionCache.prefs.prefs.getString("gp_region", "") : null;
                if (region == null) region = "";
                if (region.length() > 0) {
                    GpRegionCache.cachedGpRegion.set(region);
                    GpRegionCache.cachedFromPrefs.set(true);
                }
            }
            GpRegionCache.ready.get();
            // compareAndSet lets only one caller start a lookup until onFetchComplete clears
            // requested.
            if (GpRegionCache.requested.compareAndSet(false, true)) {
                // Reset before connecting so the new round's completion is not blocked by the
                // previous round's finished flag.
                GpRegionCache.ready.set(false);
                GpRegionCache.finished.set(false);
                GpBillingClientImpl client;
                try {
                    BillingClientBuilder builder = new BillingClientBuilder(app);
                    builder.purchaseUpdateListener = new EmptyCallback12();
                    PurchaseConfigBuilder pb = new PurchaseConfigBuilder();
                    // Must be true, or PurchaseConfigBuilder.build throws.
                    pb.enablePendingPurchases = true;
                    builder.billingProgramHolder = pb.build();
                    client = builder.build();
                } catch (Throwable t) {
                    // With no region, client or callback, this only marks the round finished and
                    // ready and keeps any cached region.
                    GpRegionCache.onFetchComplete(null, null, null);
                    break fetchGpRegion;
                }
                // Fallback run after 10 s; removed once the fetch completes
                ARunnableS86S0200000_20 timeout = new ARunnableS86S0200000_20(null, client, 149);
                // Stored so onFetchComplete can cancel it once a result arrives.
                GpRegionCache.pendingTimeout = timeout;
                ViewUtils5.postDelayed(10000L, LocationBgHandler.handler, timeout);
                // Connection starts last, so the fallback is already posted even if the listener
                // completes right away.
                client.startConnection(new GpBillingConnectionListener(client, null));
            }
        }
        // Reached whether the lookup ran, was skipped or failed during setup.
        AppStateMonitor.addListener(new AppStateRegionListener());
        RegionInitTask.INSTANCE.getClass();
        AppStateCallback2 callback = new AppStateCallback2();
        CacheRegistry4.addCallback(callback);
        return Unit.INSTANCE;
    }
}
