/*
 * Holds the boolean for editing_effect_enable_server_rendering, taken once from getBooleanValue
 * when the class is first initialized.
 */
package app.ui;

public final class EditingEffectEnableServerRendering {
    public static final boolean editingEffectEnableServerRendering;

    static {
        editingEffectEnableServerRendering =
                ExperimentManager
                        .getInstance()
                        .getBooleanValue(31744, "editing_effect_enable_server_rendering", true, false);
    }
}
