/*
 * Runnable that stores one bridge descriptor in the registry's map under the descriptor's name,
 * between begin and end trace markers.
 */
package app.ui;

import android.text.TextUtils;

/**
 * Registers a {@link BridgeDescriptor} into the {@link BridgeRegistry6}.
 */
public final class BridgeRegisterTask implements Runnable {

    public final BridgeRegistry6 registry;
    public final BridgeDescriptor descriptor;

    public BridgeRegisterTask(BridgeRegistry6 registry, BridgeDescriptor descriptor) {
        this.registry = registry;
        this.descriptor = descriptor;
    }

    @Override
    public void run() {
        BridgeRegistry6 bridgeRegistry = registry;
        BridgeDescriptor bridge = descriptor;

        // Dereferences the registry up front, so a null registry throws NullPointerException
        // before tracing starts.
        bridgeRegistry.getClass();

        TraceLogger.begin("BridgeRegistry@e128.register$1L");

        // TextUtils.isEmpty is true for null or zero-length names, so such descriptors are never
        // put into the map.
        boolean isEmpty = TextUtils.isEmpty(bridge.name);
        if (!isEmpty) {
            bridgeRegistry.map.put(bridge.name, bridge);
        }

        TraceLogger.end("BridgeRegistry@e128.register$1L");
    }
}
