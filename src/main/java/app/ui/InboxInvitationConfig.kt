/*
 * Gives inbox invitation limits, read once from device config, with fixed defaults when it returns
 * none.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.InboxInvitationCellMeta

object InboxInvitationConfig {
    val defaultMeta = InboxInvitationCellMeta(2 * 7, 3, 3)
    val metaLazy = lazy {
        DeviceConfigManager2.get().getInboxInvitationMeta() ?: defaultMeta
    }
}
