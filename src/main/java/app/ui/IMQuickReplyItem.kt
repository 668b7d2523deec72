/*
 * Pairs a quick reply, which can be replaced in place, with its PanelMode status.
 */
package app.ui

import com.ss.android.ugc.aweme.im.b2c.replies.model.IMQuickReply

data class IMQuickReplyItem(
    val status: PanelMode,
    var quickReply: IMQuickReply
)
