/*
 * Entry points onto the Pitaya feature core for feature producers. registerProducer ensures the
 * manager holds one PitayaFeatureProducer per name, and getFeatureCore returns the core only after
 * pre-host or host setup. getInMemoryValues reads keys from an in-memory store named after the
 * producer. PitayaFeatureProducer uses the last two for its lookups, and pitayaCoreLazy supplies
 * the core to PitayaPerformancePredictor.
 */
package app.ui;

import com.bytedance.pitaya.api.feature.FeatureCoreFactory;
import com.bytedance.pitaya.api.feature.IFeatureCore;
import com.bytedance.pitaya.api.feature.IKVStore;
import com.bytedance.pitaya.api.mutilinstance.HostSetupWatcher;
import com.bytedance.pitaya.api.mutilinstance.PreHostSetupWatcher;

import java.util.List;

import org.json.JSONObject;

public final class PitayaFeatureHelper {
    public static void registerProducer(String producerName) {
        // A producer is added only when none is registered under this name with flag 1, so
        // repeated calls keep the first one.
        if (!FeatureServiceProvider3.getFeatureServiceManager().containProducer(producerName, 1)) {
            PitayaFeatureProducer producer = new PitayaFeatureProducer(producerName);
            FeatureServiceProvider3.getFeatureServiceManager().addProducer(producerName, producer, 1);
        }

        FeatureServiceProvider3.getFeatureServiceManager().getProducer(producerName, 1);
    }

    public static final DeferredValue2 pitayaCoreLazy = LazyFactory2.createLazy(new PitayaCoreProvider());

    public static IFeatureCore getFeatureCore() {
        // Either setup flag is enough; before both, null is returned and callers treat it as no
        // data.
        if (PreHostSetupWatcher.INSTANCE.isPreHostSetup() || HostSetupWatcher.INSTANCE.isHostSetup()) {
            AppContextHolder20 appContextHolder = AppContextHolder20.INSTANCE;
            return FeatureCoreFactory.INSTANCE.getFeatureCore(String.valueOf(AppContextHolder20.appId));
        } else {
            return null;
        }
    }

    // 读取当前进程内存
    public static JSONObject getInMemoryValues(String producerName, List keys) {
        IFeatureCore featureCore = getFeatureCore();
        if (featureCore != null) {
            // The store is created by producer name on each call; a null core or a null store
            // makes the method return null.
            IKVStore kvStore = featureCore.createInMemoryKVStore(producerName);
            if (kvStore != null) {
                return kvStore.getValueForKeys(keys);
            }
        }

        return null;
    }
}
