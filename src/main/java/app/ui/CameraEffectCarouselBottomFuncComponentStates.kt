/*
 * Immutable state for the carousel's bottom function area: relayout and animated-show requests are
 * wrapped in ConsumeOnce, showFuncWithAnim and gradientColor may be null, and the rest are plain
 * values such as aspect ratio and scene text.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

public data class CameraEffectCarouselBottomFuncComponentStates(
    val shortVideoContext: ShortVideoContext,
    val relayoutEvent: ConsumeOnce<Boolean>,
    val showFuncWithAnim: ConsumeOnce<Pair<Boolean, Boolean>>?,
    val flashOn: Boolean,
    val changeFavoriteIcon: Boolean,
    val enableClickFavorite: Boolean,
    val relayoutByChangeCameraSpec: AspectRatio,
    val updateSceneTextValue: String,
    val updateSceneSubtitleTextValue: String,
    val gradientColor: Int?
)
