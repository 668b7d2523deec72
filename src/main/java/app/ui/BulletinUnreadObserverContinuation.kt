/*
 * Opens a trace section, then collects the unread state flow of the assem's scrollToVm2 into a
 * FlowEmitter built from the assem and 53.
 */
package app.ui

import Y.FlowEmitter
import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinUnreadIndicatorAssem

suspend fun observeUnread(assem: BulletinUnreadIndicatorAssem) {
    TraceSection.begin("BulletinUnreadIndicatorAssem@2ee0.initObserver\$6")
    // Collecting never completes normally.
    assem.scrollToVm2.unreadState.collect(FlowEmitter(assem, 53))
}
