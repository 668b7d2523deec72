/*
 * Builds the chat notice text, with the other user's nickname filled into a string resource. The
 * disclaimer phrase inside that text is made clickable, and a click asks the notice dispatcher to
 * show the server notice view for this activity and session.
 */
package app.ui

import android.app.Activity
import android.text.SpannableStringBuilder
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.tiktok.lite.R

object ChatNoticeTextBuilder {

    fun buildNoticeText(activity: Activity, sessionInfo: SessionInfo, otherUser: IMUser?): CharSequence {
        // A null user or a null nickname gives an empty name, so the text is still built.
        val name = otherUser?.nickName.orEmpty()
        // Strings come from the app context held by the service locator; the activity is only
        // captured for the click handler.
        val context = ServiceLocator.getInstance().appContext
        val checkDisclaimerText = context.getString(R.string.k1n)
        // The disclaimer text is passed as a format argument, so it appears inside content and the
        // span call can find it there.
        val content = context.getString(R.string.k1m, name, checkDisclaimerText)
        val sp = SpannableStringBuilder(content)
        SpanUtils.setClickableSpan(
            sp,
            checkDisclaimerText,
            43,
            R.attr.a0r
        ) {
            NoticeEventDispatcher.getInstance().notifyServerNoticeView(
                activity,
                sessionInfo,
                otherUser
            )
        }
        return sp
    }
}
