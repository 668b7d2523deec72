/*
 * Starts background coroutines that log nimble container-hit and layout-error events without
 * blocking the caller.
 */
package app.ui;

public final class NimbleMonitorReporter {
    /**
     * Passes null as the message, so container-hit events sent from here never carry a message
     * key.
     */
    public static void reportContainerHit(int statusCode, String layoutName, String stage, int cardType) {
        CoroutineLauncher.launch(
            CoroutineScopeFactory.create(CoroutineDispatchers.BACKGROUND),
            null, null, new NimbleContainerHitJob(statusCode, cardType, layoutName, stage, null, null), 3
        );
    }

    // Bits in flags mark arguments that fall back to null.
    public static void reportLayoutError(int errorType, String rawLayoutName, String rawComponentName, String rawNetworkMsg, int flags) {
        // Flags 0x6 nulls the layout and component names but keeps the network message; the decode
        // message is always null from here.
        String layoutName = (flags & 0x2) != 0 ? null : rawLayoutName;
        String componentName = (flags & 0x4) != 0 ? null : rawComponentName;
        String networkMsg = (flags & 0x8) != 0 ? null : rawNetworkMsg;
        CoroutineLauncher.launch(
            CoroutineScopeFactory.create(CoroutineDispatchers.BACKGROUND),
            null, null,
            new NimbleLayoutErrorJob(layoutName, componentName, errorType, networkMsg, null, null), 3
        );
    }
}
