package app.ui;

import com.ss.android.ugc.aweme.ml.feature.flash.FlashCommonFreeRideApiConfig;
import com.ss.android.ugc.aweme.ml.feature.flash.FlashFreeRideConfig;

import java.util.List;
import java.util.Map;

/**
 * Pair of a list of FlashFreeRideConfig entries and the
 * FlashCommonFreeRideApiConfig taken from a map entry.
 */
public final class FreeRideConfigPair extends FreeRideDispatcher {
    public final List<FlashFreeRideConfig> freeRideConfigs;
    public final FlashCommonFreeRideApiConfig apiConfig;

    public FreeRideConfigPair(List<FlashFreeRideConfig> list, Map.Entry<String, FlashCommonFreeRideApiConfig> apiEntry) {
        this.freeRideConfigs = list;
        // Only the entry's value is kept and its key is dropped. The list reference is stored as
        // given.
        this.apiConfig = apiEntry.getValue();
    }
}
