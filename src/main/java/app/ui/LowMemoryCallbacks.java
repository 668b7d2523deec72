/*
 * Stores a "support" flag of true in the key-value store when the system reports low memory or
 * certain trim levels.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class LowMemoryCallbacks extends ComponentCallbacksBase {
    @Override
    public void onLowMemory() {
        ((Keva) SupportStore.keva.getValue()).storeBoolean("support", true);
    }

    @Override
    public void onTrimMemory(int trimLevel) {
        // The standard trim constants at 60 or above are MODERATE and COMPLETE, and those at 15 or
        // below are the RUNNING levels, so BACKGROUND and UI_HIDDEN are skipped.
        if (trimLevel >= 60 || trimLevel <= 15) {
            ((Keva) SupportStore.keva.getValue()).storeBoolean("support", true);
        }
    }
}
