/*
 * Immutable state that StickerLayoutController keeps in an observable holder and replaces via
 * copy; by default every flag is false and all text is empty.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel

data class StickerFakeFeedModel(
    val rightVisible: Boolean = false,
    val topVisible: Boolean = false,
    val topStoryFeedVisible: Boolean = false,
    val bottomVisible: Boolean = false,
    val alpha: Float = 0.5f,
    val storyHeadAlpha: Float = 0.3f,
    val avatarUrl: UrlModel? = null,
    val userName: String = "",
    val nameTextSize: Float = 15.0f,
    val musicText: String = "",
    val abRollHintVisible: Boolean = false
)
