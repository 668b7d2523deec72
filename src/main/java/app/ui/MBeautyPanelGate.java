/*
 * Decides whether the M beauty panel is off by checking a cached flag, a login policy, a
 * beauty-forbidden state and, in studio mode, a settings flag.
 */
package app.ui;

public final class MBeautyPanelGate {
    public static boolean cachedResult = false;

    // Returns true when the M beauty panel is not to be used.
    public static boolean isMBeautyPanelDisabled() {
        if (cachedResult) {
            return true;
        }
        // If the policy is off or beauty is forbidden, the panel is disabled outright.
        if (OldLoginPolicy.isMBeautyEnabled() && !MtImGieRecordState.isBeautyForbidden()) {
            // Outside studio mode the panel stays on without reading the setting.
            if (StudioGate.isStudioEnabled()) {
                boolean useMBeautyPanel = IESSettingsProxy.getInstance().getFlag(31744, "studio_m_beauty_panel", true, false);
                AVOnceRuntimeException.info(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("useMBeautyPanel: ").append(useMBeautyPanel)));
                if (!useMBeautyPanel) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
