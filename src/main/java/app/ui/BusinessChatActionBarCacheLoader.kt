/*
 * Reads the action bar button config cached for the current conversation, publishes it to view
 * state, then starts a fresh fetch. The cached JSON is parsed into ActionBarButtonConfBusiness
 * items. A flag records whether a non-empty list was found. The form-card event subscription is
 * registered at most once per view model.
 */
package app.ui

import com.ss.android.ugc.aweme.im.b2c.actionbar.ActionBarButtonConfBusiness
import com.ss.android.ugc.aweme.im.b2c.actionbar.BusinessChatActionBarVM

suspend fun BusinessChatActionBarVM.getCacheDataAndFetchLatest() {
    TraceLogger.begin("BusinessChatActionBarVM@a852.getCacheDataAndFetchLatest\$1")
    var parsedList: List<ActionBarButtonConfBusiness>? = null
    try {
        val conversationId = getSessionInfo()?.conversationId
        val cacheData = if (conversationId != null) {
            ConversationCache.getString(conversationId, "business_chat_action_bar_btn_conf_cache")
        } else {
            null
        }
        parsedList = cacheData?.let { json ->
            val type = object : com.google.common.reflect.TypeToken<List<ActionBarButtonConfBusiness?>?>() {}.type
            JsonParseHelper.parse(json, type) as List<ActionBarButtonConfBusiness>?
        }
    } catch (exception: Exception) {
        getCacheFlags().hasCachedData = false
    }

    // This also runs after the catch, so a failed parse or a missing conversation ends with the
    // flag false.
    getCacheFlags().hasCachedData = !(parsedList == null || parsedList.isEmpty())
    if (parsedList?.any { it.businessBtnId == "ad:form_card" } == true && !this.formCardReported) {
        this.formCardReported = true
        EventBus13.observe("chat_room_form_card_submitted", this)
    }

    this.setState { currentState ->
        currentState.copy(actionBarData = safeTake(parsedList))
    }
    // The latest data is fetched even when the cache was empty or unreadable.
    this.fetchLatestActionBar()
    TraceLogger.end("BusinessChatActionBarVM@a852.getCacheDataAndFetchLatest\$1")
}
