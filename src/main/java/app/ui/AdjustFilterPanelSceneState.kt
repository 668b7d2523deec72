/*
 * Holds the adjust panel's scene state as an immutable data class. Positions default to -1 and
 * flags to false, and changes are made through copy.
 */
package app.ui

data class AdjustFilterPanelSceneState(
    val scrollPosition: Int = -1,
    val selectItemPosition: Int = -1,
    val slideBarData: AdjustItemData? = null,
    val showLoading: Boolean = false,
    val showRetry: Boolean = false,
    val showAdjustPreview: Boolean = false,
    val resetEnable: Boolean = false,
    val showAdjustSlide: Boolean = false,
    val adjustSlideEnable: Boolean = false,
    val scrollPositionWithOffset: Int = -1
)
