/*
 * Bundles callbacks and layout values for choosing music; needSearch and needChangeVolume are
 * functions, so each call evaluates them again.
 */
package app.ui

import dmt.av.video.VEPreviewMusicParams

data class ChooseMusicConfig(
    val needSearch: () -> Boolean,
    val needChangeVolume: () -> Boolean,
    val onPanelHide: () -> Unit,
    val capsuleMarginTop: Int,
    val onChangeMusic: (VEPreviewMusicParams, List<VEPreviewMusicParams>) -> Unit,
    val onEnableOriginSoundChange: (Boolean) -> Unit,
    val musicCustomColorConfig: ChooseMusicCustomColorConfig?,
    val capsuleReservedEndPx: Int
)
