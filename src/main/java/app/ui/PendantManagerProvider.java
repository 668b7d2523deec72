package app.ui;

import com.bytedance.touchpoint.core.pendant.manager.SpecActPendantManager;

/**
 * Static accessor returning the shared pendant manager held in SpecActPendantManager's
 * LAZY_INSTANCE.
 */
public final class PendantManagerProvider {
    public static SpecActPendantManager getManager() {
        return SpecActPendantManager.LAZY_INSTANCE.getValue();
    }
}
