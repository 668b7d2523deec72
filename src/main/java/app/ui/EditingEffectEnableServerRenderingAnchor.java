/*
 * Caches editing_effect_enable_server_rendering_anchor from getBooleanValue at class load, kept
 * apart from the key without the anchor suffix.
 */
package app.ui;

public final class EditingEffectEnableServerRenderingAnchor {
    public static final boolean editingEffectEnableServerRenderingAnchor;

    static {
        editingEffectEnableServerRenderingAnchor =
                ExperimentManager
                        .getInstance()
                        .getBooleanValue(31744, "editing_effect_enable_server_rendering_anchor", true, false);
    }
}
