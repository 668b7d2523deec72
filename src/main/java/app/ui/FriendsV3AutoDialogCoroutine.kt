/*
 * Resolves the assem's host activity, opens an auth session there and passes its conversation to
 * FlowUtils.collectConversation inside a trace span.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3DialogAssem
import kotlin.jvm.internal.AwS574S0100000_12

suspend fun CoroutineContextHolder.FriendsV3AutoDialogCoroutine(assem: FriendsV3DialogAssem) {
    TraceLogger.begin("FriendsV3DialogAssem@dec4.showAutoDialog\$1")
    // Without a host activity, no session is requested, but the trace still begins and ends.
    FragmentUtils2.findHostActivity(assem)?.let { activity ->
        AuthRequestFactory.create(activity, AwS574S0100000_12(this, 132))?.let { session ->
            session.conversation?.let { flow -> FlowUtils.collectConversation(flow) }
        }
    }
    TraceLogger.end("FriendsV3DialogAssem@dec4.showAutoDialog\$1")
}
