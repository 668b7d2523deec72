/*
 * Computes the size of an extra touch area from a configured size, an override limit and an
 * in-feed status. The override limit applies only when the tool manager reports a hit.
 * refreshHotAreaSize caches its result until hotAreaDirty is set again.
 */
package app.ui;

public final class DisplayUtils2 {
    public static int cachedHotAreaSize;
    public static boolean hotAreaDirty;

    public static boolean isHotAreaEnabled() {
        boolean isHit = LiveOhrToolsManager.isHit();
        int size = ((Number) ContextShim.hotAreaSize.getValue()).intValue();
        // The override replaces the configured size only when isHit is true and the limit is
        // positive. For example, a limit of 0 falls back to the configured size, so a size of 5
        // with the switch on gives true.
        return (isHit && HotAreaOverrideConfig.getLimit() > 0 ? HotAreaOverrideConfig.getLimit() : size) > 0
                && ActiveLayoutResult.isOptimizationSwitchOn();
    }

    public static int refreshHotAreaSize() {
        // Nothing in this class sets the flag back to true, so callers must mark it dirty to force
        // a recomputation.
        if (!DisplayUtils2.hotAreaDirty) {
            return cachedHotAreaSize;
        }
        boolean isHit = LiveOhrToolsManager.isHit();
        cachedHotAreaSize = ((Number) ContextShim.hotAreaSize.getValue()).intValue();
        if (isHit && HotAreaOverrideConfig.getLimit() > 0) {
            cachedHotAreaSize = HotAreaOverrideConfig.getLimit();
        }
        // Status 0 disables the hot area; 1 (RTL) or 2 (LTR) drop the extra size
        int n = ContextShim.getInFeedOhrStatus();
        if (n == 0) {
            // A cached -1 is what ExtendHotAreaTask treats as disabled.
            cachedHotAreaSize = -1;
            DisplayUtils2.hotAreaDirty = false;
            return -1;
        }
        if (LayoutDirectionUtils.isLocaleRtl()) {
            if (n == 1) {
                DisplayUtils2.cachedHotAreaSize = 0;
            }
        } else if (n == 2) {
            DisplayUtils2.cachedHotAreaSize = 0;
        }
        DisplayUtils2.hotAreaDirty = false;
        return DisplayUtils2.cachedHotAreaSize;
    }
}
