/*
 * Reads response from a PoiDetailNearbyState rather than a DiscoveryResult, through a single
 * INSTANCE built when the class first loads.
 */
package app.ui;

import X._18oh;

public final class ResponseProperty3 extends _18oh {
    public static final ResponseProperty3 INSTANCE;

    static {
        INSTANCE = new ResponseProperty3();
    }

    @Override
    public final Object get(Object receiver) {
        return ((PoiDetailNearbyState)receiver).response;
    }

    public ResponseProperty3() {
        super(PoiDetailNearbyState.class, "response", "getResponse()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
