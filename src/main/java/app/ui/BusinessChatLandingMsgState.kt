/*
 * Immutable view state for business chat landing messages, where every list defaults to null and
 * every string to empty, so a default state carries no content.
 */
package app.ui

import com.ss.android.ugc.aweme.im.b2c.landing.BusinessAutoMessage
import com.ss.android.ugc.aweme.im.b2c.landing.ChatIntro
import com.ss.android.ugc.aweme.im.b2c.landing.KeywordReply
import com.ss.android.ugc.aweme.im.b2c.landing.SuggestedQuestion

/**
 * As a data class, its equality and copy() cover all nine fields.
 */
data class BusinessChatLandingMsgState(
    val source: Int = 0,
    val landingMessages: List<BusinessAutoMessage>? = null,
    val suggestedQuestions: List<SuggestedQuestion>? = null,
    val keywordReplies: List<KeywordReply>? = null,
    val suggestedQuestionTips: String = "",
    val chatIntro: List<ChatIntro>? = null,
    val fakeMessages: List<ChatListItem>? = null,
    val needHandleFirstInteract: Boolean = false,
    val setBy: String = ""
) : ViewState
