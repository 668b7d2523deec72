/*
 * Callbacks the banner uses to report tool clicks and layout, and to read back the saved icons
 * height.
 */
package app.ui

data class EditorToolsBannerActions(
    val onToolItemClicked: (EditToolItem) -> Unit,
    val setBannerBarLayoutFinished: (Boolean) -> Unit,
    val storeIconsLayoutHeight: (Int) -> Unit,
    val getLastIconsLayoutHeight: () -> Int
)
