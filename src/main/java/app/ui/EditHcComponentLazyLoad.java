/*
 * Returns the boolean studio_edit_hc_component_load_lazily from the primary SettingsProvider,
 * false when unset.
 */
package app.ui;

public final class EditHcComponentLazyLoad {
    public static final boolean isEditHcComponentLazyLoadEnabled() {
        return SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "studio_edit_hc_component_load_lazily", true, false);
    }
}
