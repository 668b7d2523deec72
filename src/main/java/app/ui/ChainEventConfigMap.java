/*
 * Builds a map from event key to chain-in-logger event config for the given params filler,
 * returning an empty map until that filler reports its config as loaded.
 */
package app.ui;

import com.bytedance.android.btm.impl.setting.BcmChainEventConfig;
import com.bytedance.android.btm.impl.setting.BcmChainInLogger;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class ChainEventConfigMap extends Lambda implements Function0 {
    public final BcmEventParamsFiller source;

    public ChainEventConfigMap(BcmEventParamsFiller bcmEventParamsFiller) {
        super(0);
        this.source = bcmEventParamsFiller;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        BcmChainInLogger chainInLogger = BtmSettings.settings.getFeature().getChainInLogger();
        Map chainMap;
        if (this.source.configLoaded) {
            LinkedHashMap eventConfigMap = new LinkedHashMap<>();
            chainMap = eventConfigMap;
            // Negative orders are replaced with the default order on the config object itself, so
            // the change persists in settings; for duplicate keys the later config wins.
            for (BcmChainEventConfig config : chainInLogger.getEventConfigs()) {
                if (config.getOrder() < 0) {
                    config.setOrder(chainInLogger.getDefaultOrder());
                }
                eventConfigMap.put(config.getKey(), config);
            }
        } else {
            chainMap = MapUtils.emptyMap();
        }
        return chainMap;
    }
}
