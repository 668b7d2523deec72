/*
 * Decides whether a strategy still needs preloading. When the action config's combine value has
 * bit 1 set, it needs a non-empty access key and channel and a false result from the host resource
 * service's fn2. In every other case the answer is true.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.infra.preloadengine.config.PreloadActionConfig;
import com.bytedance.android.livesdk.comp.api.pcs.infra.preloadengine.config.PreloadStrategyConfig;
import com.bytedance.android.livesdkapi.host.IHostResource;

public final class PreloadResourceChecker {

    public static final boolean shouldPreload(PreloadStrategyConfig preloadStrategyConfig) {
        PreloadActionConfig preloadActionConfig = preloadStrategyConfig.preloadAction;
        String c;
        if (preloadActionConfig != null) {
            Integer actionCombineValue = preloadActionConfig.actionCombineValue;
            // This is the same positive-and-odd bit test that PreloadReporter2 applies to action
            // flags. A null or zero combine value falls through to true.
            if (actionCombineValue != null && actionCombineValue.intValue() > 0 && (actionCombineValue.intValue() & 1) != 0) {
                PreloadActionConfig preloadActionConfig2 = preloadStrategyConfig.preloadAction;
                String str = "";
                String str2 = preloadActionConfig2 != null ? preloadActionConfig2.accessKey : null;
                if (str2 == null) {
                    str2 = "";
                }
                if (preloadActionConfig2 != null) {
                    c = preloadActionConfig2.channel;
                    if (c != null) {
                        str = c;
                    }
                }

                // A missing or empty access key or channel returns false. For example, combine
                // value 5 with access key "a" and channel "" gives false.
                if (str2.length() == 0 || str.length() == 0) {
                    return false;
                } else {
                    // Returns the negation of fn2 for the access key and channel pair.
                    return !ServiceLocator12.get(IHostResource.class).fn2(str2, str);
                }
            }
        }
        return true;
    }
}
