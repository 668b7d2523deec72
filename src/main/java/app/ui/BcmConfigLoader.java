/*
 * Loads the BCM config model once per process. It reads the model from cached shared prefs, falls
 * back to the chain list in the Gecko resource's default JSON when no cached model exists, and
 * records the cached version string. It then asks the Gecko resource to fetch, with
 * BcmConfigReadyCallback as the callback. The results are published through the static config and
 * configVersion fields.
 */
package app.ui;

import com.bytedance.android.bcm.impl.config.BcmConfigModel;
import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public final class BcmConfigLoader {
    public static BcmConfigModel config = new BcmConfigModel();
    public static final DeferredValue configCacheLazy = DeferredValues.of(new BcmConfigPrefsProvider());
    public static String configVersion = "";
    /**
     * 0 means not started, 1 means starting, 2 means loaded or attempted.
     */
    public static final AtomicInteger loadState = new AtomicInteger(0);

    public static void init() {
        // Only the caller whose compare-and-set moves the state from 0 succeeds; every other and
        // later call returns at once.
        if (loadState.compareAndSet(0, 1)) {
            BtmLogger.log("BcmConfig", new ConfigLoadStartMessage(), false);
            if (loadState.compareAndSet(1, 2)) {
                try {
                    Gson gson = BtmSettings.getGson();
                    SharedPrefsWrapper prefsWrapper = (SharedPrefsWrapper) configCacheLazy.getValue();
                    Object bcmChains = null;
                    String version = "";
                    // Gson yields null for a null or empty JSON string, so a missing prefs store
                    // or a missing "BcmConfig" entry leads to the default branch.
                    BcmConfigModel cache = (BcmConfigModel) gson.fromJson(prefsWrapper != null ? prefsWrapper.getString("BcmConfig", "") : null, BcmConfigModel.class);
                    if (cache == null) {
                        cache = new BcmConfigModel();
                        GeckoResource checkerDepend = (GeckoResource) BcmCheckerConfig.checkerDepend.getValue(BcmCheckerConfig.INSTANCE, BcmCheckerConfig.properties[1]);
                        if (checkerDepend != null) {
                            JSONObject json = checkerDepend.getDefault();
                            if (json != null) {
                                bcmChains = json.opt("bcm_in_chain");
                            }
                        }
                        // The default JSON's "bcm_in_chain" value is used only when it is a
                        // java.util.List; anything else leaves the fresh model's own list.
                        if (bcmChains instanceof List) {
                            List bcmInChains = (List) bcmChains;
                            if (bcmInChains != null) {
                                cache.bcmInChain = bcmInChains;
                            }
                        }
                        BtmLogger.log("BcmConfig", new ConfigDefaultTask(), false);
                    }
                    config = cache;
                    SharedPrefsWrapper prefsWrapper2 = (SharedPrefsWrapper) configCacheLazy.getValue();
                    if (prefsWrapper2 != null) {
                        String value = prefsWrapper2.getString("version", "");
                        if (value != null) {
                            version = value;
                        }
                    }
                    // configVersion becomes "" when prefs are missing or hold no version.
                    configVersion = version;
                    BtmLogger.log("BcmConfig", new BcmCacheLoadMessage(), false);
                    loadState.set(2);
                } catch (Throwable th) {
                    BtmLogger.log("BcmConfig", new ErrorLogMessage(th, 118), false);
                }
            }
            // Runs after the cache step whether that step succeeded or threw, so a failed cache
            // parse still triggers the fetch.
            GeckoResource checkerDepend = (GeckoResource) BcmCheckerConfig.checkerDepend.getValue(BcmCheckerConfig.INSTANCE, BcmCheckerConfig.properties[1]);
            if (checkerDepend != null) {
                checkerDepend.fetch(new BcmConfigReadyCallback());
            }
        }
    }
}
