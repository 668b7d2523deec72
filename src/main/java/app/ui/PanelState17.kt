/*
 * Immutable panel state, changed through copy(); every field has a default, so PanelState() starts
 * hidden with RECOMMENDATION and TYPING sources and no awemeId.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.StickerItem

data class PanelState(
    val isVisible: Boolean = false,
    val stickerList: List<StickerItem> = EmptyList2.INSTANCE,
    val querySessionId: String = "",
    val inputLanguage: String = "",
    val stickerSource: PanelStickerSource = PanelStickerSource.RECOMMENDATION,
    val recommendationSource: PanelRecommendationSource = PanelRecommendationSource.TYPING,
    val awemeId: String? = null,
)
