/*
 * Loads the flash_applog_config setting as a map from each key to a list of FlashCommonConfig.
 * JsonParser2 parses it, using the generic type captured by FlashCommonConfigMapType.
 */
package app.ui;

import com.ss.android.ugc.aweme.ml.request.meta.FlashCommonConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class FlashApplogConfigLoader extends BaseLambda implements Function0<Map<String, List<FlashCommonConfig>>> {
    public FlashApplogConfigLoader() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Map<String, List<FlashCommonConfig>> invoke() {
        HashMap hashMap = new HashMap();
        String configJson = ConfigStore3.getString("flash_applog_config");
        try {
            // Empty text skips parsing; an empty setting or any exception leaves the map empty,
            // and exceptions are reported rather than rethrown.
            if (configJson.length() > 0) {
                Map map = (Map) JsonParser2.getInstance().fromJson(configJson, new FlashCommonConfigMapType().getType());
                if (map != null) {
                    hashMap.putAll(map);
                }
            }
        } catch (Exception e) {
            ExceptionReporter.report(e, null, 6);
        }
        StringBuilderPool.release(StringBuilderPool.acquire().append("FlashApplogConfigMap:").append(hashMap));
        // Each call returns a new HashMap, never null.
        return hashMap;
    }
}
