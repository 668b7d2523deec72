/*
 * Immutable carousel state holding the effect items, the selected index, the visibility flags, the
 * fling direction and the minimize flag.
 */
package app.ui

import com.ss.android.ugc.gamora.editor.recommendeffect.net.RecommendEffectItem

data class CarouselUIState(
    val dataListState: List<RecommendEffectItem> = EmptyList2,
    val selectionState: Int = 0,
    val show: Boolean = true,
    val showIndicator: Boolean = true,
    val flingDirection: Int = 0,
    val minimize: Boolean = false
)
