/*
 * Bundles the inputs for sending a chat reply: host activity, message text, the optional message
 * being answered, conversation and story context, and flags. Only enterMethod has a default.
 */
package app.ui

import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.feed.model.Aweme

data class SendGeneralReplyData(
    val activity: FragmentActivity,
    val msg: CharSequence,
    val msgReplyingTo: ChatMessage4?,
    val conversationId: String?,
    val messageIndex: String?,
    val videoFrom: String?,
    val isQuickReplyEmoji: Boolean,
    val fromQuickPanel: Boolean,
    val isReplyEnable: Boolean,
    val enterMethod: String? = null,
    val authorId: String?,
    val isStory: Boolean,
    val aweme: Aweme?
)
