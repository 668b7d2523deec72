/*
 * Static boot phase shared by the schedulers, with two predicates over it: WARM_BOOT_END counts as
 * ended but not cold, COLD_BOOT_BEGIN as cold but not ended, and COLD_BOOT_END as both.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

public final class BootState {
    /**
     * Copy-on-write, so iteration works on a snapshot while listeners are added or removed.
     */
    public static final CopyOnWriteArrayList<BootListener> bootListeners = new CopyOnWriteArrayList<>();
    public static BootPhase bootState = BootPhase.COLD_BOOT_BEGIN;

    public static boolean isBootEnded() {
        boolean isColdEnd = (bootState == BootPhase.COLD_BOOT_END);
        boolean isWarmEnd = (bootState == BootPhase.WARM_BOOT_END);
        return isColdEnd || isWarmEnd;
    }

    public static boolean isColdBootState() {
        boolean isColdBegin = (bootState == BootPhase.COLD_BOOT_BEGIN);
        boolean isColdEnd = (bootState == BootPhase.COLD_BOOT_END);
        return isColdBegin || isColdEnd;
    }
}
