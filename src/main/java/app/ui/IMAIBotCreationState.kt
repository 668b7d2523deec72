/*
 * Immutable view state for bot creation; every field except createStatus has a default, starting
 * not loading, at zero progress, with an empty alpha video state.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.im.ai.api.bot.IMAIBotInfo

data class IMAIBotCreationState(
    val createStatus: Int,
    val avatarModel: UrlModel? = null,
    val loading: Boolean = false,
    val createdBotInfo: IMAIBotInfo? = null,
    val progressText: String? = null,
    val progressPercent: Float = 0.0f,
    val alphaVideoState: BotMessageBase = AlphaVideoStateEmpty,
    val inRetryProcess: Boolean = false
) : ViewState
