/*
 * Static initialized flag (starts false) and loader are shared; each instance builds its own
 * BridgeConfig2 and installs a fresh EventSink2 in it.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BridgeRuntime {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static BridgeLoader loader;
    public final BridgeConfig2 handlerHolder;

    public BridgeRuntime() {
        BridgeConfig2 bridgeConfig2 = new BridgeConfig2();
        this.handlerHolder = bridgeConfig2;
        bridgeConfig2.eventSink = new EventSink2();
    }
}
