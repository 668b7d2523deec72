/*
 * Declares the hint operations that a session's recent-activity display can perform; each
 * implementation decides what they do.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import kotlin.jvm.internal.AwS537S0100000_10

internal interface RecentActivityHintHandler {
    fun clear()
    fun show(info: SessionInfo, onDismiss: AwS537S0100000_10)
    fun hide()
    fun dismiss(info: SessionInfo)
}
