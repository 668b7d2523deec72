/*
 * Resolves the assem's host activity, opens an auth session with the integer 418 and hands its
 * conversation to FlowUtils.collectConversation inside a trace span.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3DialogAssem
import kotlin.jvm.internal.AwS574S0100000_12

suspend fun CoroutineContextHolder.FriendsV3ForceDialogCoroutine(assem: FriendsV3DialogAssem) {
    TraceLogger.begin("FriendsV3DialogAssem@dec4.showForceDialog\$1")
    // A null activity, session or conversation ends the chain early, and execution still reaches
    // the closing trace call.
    FragmentUtils2.findHostActivity(assem)?.let { activity ->
        AuthRequestFactory.create(activity, AwS574S0100000_12(this, 418))?.let { session ->
            session.conversation?.let { flow -> FlowUtils.collectConversation(flow) }
        }
    }
    TraceLogger.end("FriendsV3DialogAssem@dec4.showForceDialog\$1")
}
