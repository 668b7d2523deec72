/*
 * Implements all four hint operations with empty bodies, so any call on it returns immediately and
 * changes no state.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import kotlin.jvm.internal.AwS537S0100000_10

internal class RecentActivityNoOpHandler : RecentActivityHintHandler {
    override fun clear() = Unit
    override fun show(info: SessionInfo, onDismiss: AwS537S0100000_10) = Unit
    override fun hide() = Unit
    override fun dismiss(info: SessionInfo) = Unit
}
