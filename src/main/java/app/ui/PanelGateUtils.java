/*
 * Gate checks that both require SettingHolderF2 to be enabled. isTemplateAllowed also needs a
 * config that is not template-restricted. isPanelAllowed also needs non-null params that are in
 * none of five special modes.
 */
package app.ui;

public final class PanelGateUtils {
    public static final boolean isTemplateAllowed(PanelConfig2 panelConfig2) {
        if (!SettingHolderF2.isEnabled()) {
            return false;
        }
        return !panelConfig2.templateRestricted;
    }

    public static final boolean isPanelAllowed(EditorEnterParams editorEnterParams) {
        boolean z;
        if (!SettingHolderF2.isEnabled() || editorEnterParams == null) {
            return false;
        }
        // Any one of these sets z and so blocks the panel: retouch entry, retouch or effect
        // multi-track mode, a non-null change-ban-music mode, or template creation.
        if (!editorEnterParams.getFromRetouch() && !editorEnterParams.getRetouchMultiTrackMode() && !editorEnterParams.getEffectMultiTrackMode() && editorEnterParams.getChangeBanMusicMode() == null && !editorEnterParams.isTemplateCreate()) {
            z = false;
        } else {
            z = true;
        }
        return !z;
    }
}
