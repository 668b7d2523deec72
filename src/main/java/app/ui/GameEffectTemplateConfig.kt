/*
 * Immutable settings for the game effect template panel; @JvmOverloads gives Java callers a
 * constructor without the optional onGameSelected callback.
 */
package app.ui

import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMGameCameraInfo

data class GameEffectTemplateConfig @JvmOverloads constructor(
    val conversationId: String,
    val otherUid: String?,
    val chatType: Int,
    val enterFrom: String,
    val tabEnterMethod: String,
    val onGameSelected: ((IMGameCameraInfo) -> Unit)? = null
)
