/*
 * Lookup table from MpspPauseReason ordinal to switch case number. PAUSE_STORAGE maps to 1,
 * PAUSE_NO_NETWORK to 2 and PAUSE_NOT_WIFI to 3; every other constant stays 0.
 */
package app.ui;

public final class PauseReasonSwitchMap {
    public static final int[] $SwitchMap$X$MpspPauseReason;

    static {
        int[] iArr = new int[MpspPauseReason.values().length];
        // Each entry is guarded on its own, so a constant missing at runtime leaves its slot 0
        // instead of failing class initialization.
        try {
            iArr[MpspPauseReason.PAUSE_STORAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[MpspPauseReason.PAUSE_NO_NETWORK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[MpspPauseReason.PAUSE_NOT_WIFI.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$X$MpspPauseReason = iArr;
    }
}
