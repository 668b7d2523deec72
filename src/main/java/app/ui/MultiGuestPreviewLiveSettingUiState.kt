/*
 * Bundles the layout state, the auto-approve value (0 by default) and row visibility for the
 * multi-guest settings panel.
 */
package app.ui

data class MultiGuestPreviewLiveSettingUiState(
    val layoutSettingUiState: LayoutSettingUiState = LayoutSettingUiState(),
    val multiGuestApplyAutoApprove : Int = 0,
    val settingModuleShowControl: SettingModuleShowControl = SettingModuleShowControl()
)
