/*
 * Opens an Aweme from a chat screen through an IAwemeOpenHelper read from helperLazy.
 * openAwemeFromChat does nothing when no helper is available. It passes the session's single-chat
 * sender id and nickname, using empty strings when those are null.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.service.aweme.IAwemeOpenHelper

object AwemeOpenUtils {

    private val helperLazy = LazyFactory.createLazy(ArrayProvider.Companion.getArr(255))

    fun getHelper(): IAwemeOpenHelper? = helperLazy.value

    fun openAwemeFromChat(context: Context, anchorView: View?, from: ImOpenFrom, aweme: Aweme?, source: ClickSource, enterMethodValue: String?, message: ChatMessage?, sessionInfo: SessionInfo, fromDetailEvent: String?, hideCloseBtn: Boolean, eventType: String?, pageType: String?) {
        val helper = getHelper() ?: return
        // When no Aweme is passed, enterMethodValue is used as the id to look one up, so the
        // helper may still receive null.
        val resolvedAweme = aweme ?: AwemeLookup.findAwemeById(enterMethodValue)
        helper.open(context, from, resolvedAweme, source.legacyTagType, EmptyList2, enterMethodValue, message, sessionInfo, fromDetailEvent, hideCloseBtn, eventType, sessionInfo.singleChatFromUserId ?: "", sessionInfo.singleChatFromUser?.nickName ?: "", anchorView, pageType)
    }

}
