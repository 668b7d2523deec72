/*
 * Handles a fetched ProductPackStruct in one of two ways, chosen by the selector. Both methods
 * store the product in the shared PdpProductPackHolder. If the configured prefetchTimeout is
 * positive, they schedule a PdpPrefetchRunnable on the main handler. They then stamp a fetch-end
 * time on the perf tracker for the enter param's track id. The two methods differ only in the mode
 * value given to the runnable (2 or 3) and in the trace label.
 */
package Y;

import X.EComPdpConfigHolder;
import X.TraceLogger;
import X.MainThreadExecutor5;
import X.Consumer2;
import X.ViewUtils5;
import X.PdpProductPackHolder;
import X.PdpPerfTracker2;
import X.PerfTrackerRegistry;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter;
import com.ss.android.ugc.aweme.ecommerce.core.ab.EComPdpConfig;

public class PdpFetchConsumer2 implements Consumer2 {
    public final int selector;
    public Object holder;
    public Object enterParam;
    public String text;

    @Override
    final public void accept(Object obj) {
        switch (this.selector) {
            case 0:
                onProductInfoV2Fetched(this, obj);
                return;
            case 1:
                onProductInfoFetched(this, obj);
                return;
            default:
                return;
        }
    }

    public static final void onProductInfoV2Fetched(PdpFetchConsumer2 _this, Object obj) {
        TraceLogger.begin("PdpRepositoryOptimized@68d5.fetchProductInfoV2$3");
        ProductPackStruct bundle = (ProductPackStruct) obj;
        ProductPackStruct product = bundle;
        ((PdpProductPackHolder) _this.holder).productPack = product;
        SettingsManager manager = SettingsManager.getInstance();
        EComPdpConfig defaultConfig = EComPdpConfigHolder.DEFAULT;
        // If the settings lookup returns null, the default config is used.
        EComPdpConfig config = (EComPdpConfig) manager.getValue("ecom_pdp_settings_config", EComPdpConfig.class, defaultConfig);
        // The timeout is scaled by 1000 for the delay; for example, a timeout of 3 gives 3000.
        // Zero or negative values skip scheduling.
        if ((config == null ? defaultConfig : config).prefetchTimeout * 1000 > 0) {
            MainThreadExecutor5 executor = MainThreadExecutor5.INSTANCE;
            // Mode 2 sets this path apart from onProductInfoFetched, which passes 3.
            PdpPrefetchRunnable runnable = new PdpPrefetchRunnable((IPdpStarter.PdpEnterParam) _this.enterParam, _this.text, 2);
            // Settings are read again here, so the delay comes from a second lookup, not the value
            // tested above.
            EComPdpConfig delayConfig = (EComPdpConfig) SettingsManager.getInstance()
                    .getValue("ecom_pdp_settings_config", EComPdpConfig.class, defaultConfig);
            ViewUtils5.postDelayed((delayConfig != null ? delayConfig : defaultConfig).prefetchTimeout * 1000, executor.mainHandler, runnable);
        }
        String trackId = ((IPdpStarter.PdpEnterParam) _this.enterParam).getTrackId();
        String id = trackId;
        // With no track id, or no tracker registered for it, no timing is recorded.
        if (id != null) {
            PdpPerfTracker2 tracker = PerfTrackerRegistry.getTracker(id);
            PdpPerfTracker2 perfTracker = tracker;
            if (perfTracker != null) {
                // Marks the end of the data fetch on this tracker.
                perfTracker.putCurrentTime("t_fetch_data_end", false);
            }
        }
        TraceLogger.end("PdpRepositoryOptimized@68d5.fetchProductInfoV2$3");
    }

    public static final void onProductInfoFetched(PdpFetchConsumer2 _this, Object obj) {
        TraceLogger.begin("PdpRepositoryOptimized@68d5.fetchProductInfo$3");
        ProductPackStruct bundle = (ProductPackStruct) obj;
        ProductPackStruct product = bundle;
        ((PdpProductPackHolder) _this.holder).productPack = product;
        SettingsManager manager = SettingsManager.getInstance();
        EComPdpConfig defaultConfig = EComPdpConfigHolder.DEFAULT;
        EComPdpConfig config = (EComPdpConfig) manager.getValue("ecom_pdp_settings_config", EComPdpConfig.class, defaultConfig);
        // Same rule as the V2 path: a null config falls back to the default, and only a positive
        // scaled timeout schedules a prefetch.
        if ((config == null ? defaultConfig : config).prefetchTimeout * 1000 > 0) {
            MainThreadExecutor5 executor = MainThreadExecutor5.INSTANCE;
            // Mode 3 marks this path.
            PdpPrefetchRunnable runnable = new PdpPrefetchRunnable((IPdpStarter.PdpEnterParam) _this.enterParam, _this.text, 3);
            EComPdpConfig delayConfig = (EComPdpConfig) SettingsManager.getInstance()
                    .getValue("ecom_pdp_settings_config", EComPdpConfig.class, defaultConfig);
            ViewUtils5.postDelayed((delayConfig != null ? delayConfig : defaultConfig).prefetchTimeout * 1000, executor.mainHandler, runnable);
        }
        String trackId = ((IPdpStarter.PdpEnterParam) _this.enterParam).getTrackId();
        String id = trackId;
        // Timing is recorded only when both a track id and its tracker exist.
        if (id != null) {
            PdpPerfTracker2 tracker = PerfTrackerRegistry.getTracker(id);
            PdpPerfTracker2 perfTracker = tracker;
            if (perfTracker != null) {
                perfTracker.putCurrentTime("t_fetch_data_end", false);
            }
        }
        TraceLogger.end("PdpRepositoryOptimized@68d5.fetchProductInfo$3");
    }

    /**
     * The selector chooses the handler: 0 runs onProductInfoV2Fetched, 1 runs
     * onProductInfoFetched, and any other value ignores results.
     */
    public PdpFetchConsumer2(PdpProductPackHolder pdpProductPackHolder, IPdpStarter.PdpEnterParam pdpEnterParam, String str, int i) {
        this.selector = i;
        this.holder = pdpProductPackHolder;
        this.enterParam = pdpEnterParam;
        this.text = str;
    }
}
