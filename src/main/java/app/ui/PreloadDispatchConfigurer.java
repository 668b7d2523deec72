/*
 * When PoiDispatchSetting equals 1, registers and activates a network dispatch config for the POI
 * detail business type, covering the /tiktok/poi/slash/v1 path. The initialized flag makes later
 * calls skip the work.
 */
package app.ui;

import com.ss.android.ugc.aweme.net.control.DispatchConfig;

import java.util.Collections;

public final class PreloadDispatchConfigurer {
    public static volatile boolean initialized = false;

    public static void init() {
        if (((Number) PoiDispatchSetting.lazyValue.getValue()).intValue() == 1 && !initialized) {
            // Set before registering, so repeat calls from dispatchPreload do nothing.
            initialized = true;
            BizDispatcher dispatcher = BizDispatcher.instance;
            BizType6 bizType = BizType6.BIZ_POI_DETAIL;

            EmptyCollection emptyList = EmptyCollection.INSTANCE;
            dispatcher.registerConfig(bizType, new DispatchConfig(bizType.getValue(), 0,
                    emptyList, emptyList, null, 0, 0,
                    Collections.singleton("/tiktok/poi/slash/v1"),
                    null, emptyList, MapUtils5.emptyMap(), emptyList, null, 4466, null));
            dispatcher.activate(bizType);
        }
    }
}
