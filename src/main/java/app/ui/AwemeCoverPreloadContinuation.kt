/*
 * Forwards the conversation's message list and query flag unchanged to the cover manager's
 * preload.
 */
package app.ui

import com.ss.android.ugc.aweme.im.service.impl.AwemeCoverManager

private suspend fun preloadAwemeCovers(
        conversationMessageList: List<ChatMessage4>,
        queryResults: Boolean,
    ) {
        AwemeCoverManager.preloadAwemeCovers(conversationMessageList, queryResults)
    }
