/*
 * Handles background-switch events. Going to the background sets
 * PoiDetailStackManager.wentToBackground, and coming back resets the newest stack node's enter
 * time to now. The event must be a BackgroundSwitchEvent, and an empty stack changes nothing.
 */
package app.ui;

public final class PoiStackConsumer<T> implements EventConsumer {
    public static final PoiStackConsumer INSTANCE = new PoiStackConsumer<>();

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("PoiDetailStackManager@1972.<init>$1");
        if (((BackgroundSwitchEvent) o).inBackground) {
            PoiDetailStackManager.wentToBackground = true;
        } else {
            PoiNode poiNode = ListUtils17.lastOrNull(PoiStayTracker.stack);
            if (poiNode != null) {
                poiNode.enterTimeMillis = System.currentTimeMillis();
            }
        }
        TraceLogger.end("PoiDetailStackManager@1972.<init>$1");
    }
}
