/*
 * Filters memory events and, on qualifying pressure, calls onLowMemory on every listener
 * registered in SettingsRegistry.
 */
package app.ui;

import java.util.Iterator;

public final class LowMemoryDispatcher implements MemoryEventListener {
    @Override
    public final void onEvent(MemoryEvent event) {
        // An event with a null level is ignored.
        MemoryLevel memoryLevel = event.level;
        if (memoryLevel != null) {
            switch (memoryLevel) {
                case LOW_JAVA_MEM:
                    int code = event.code;
                    // LOW_JAVA_MEM only triggers the listeners for codes 8 or 9. LOW_PHYSICAL_MEM
                    // always triggers them, and any other level returns early.
                    if (code != 8 && code != 9) {
                        return;
                    }
                    break;
                case LOW_PHYSICAL_MEM:
                    break;
                default:
                    return;
            }
            // Listeners are notified in the order they were registered.
            Iterator it = SettingsRegistry.listeners.iterator();
            while (it.hasNext()) {
                ((SettingsItem) it.next()).onLowMemory();
            }
        }
    }
}
