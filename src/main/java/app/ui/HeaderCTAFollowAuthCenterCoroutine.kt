/*
 * Opens an auth session for the activity, hands any conversation to FlowUtils.collectConversation,
 * and records the work under a trace label with a doubled $1 suffix.
 */
package app.ui

import kotlin.jvm.internal.AwS574S0100000_12

suspend fun CoroutineContextHolder.HeaderCTAFollowAuthCenterCoroutine(activity: HostActivity) {
    TraceLogger.begin("HeaderCTAFollowComponent@1c6b.newAuthDialogCenter\$1\$1")
    AuthRequestFactory.create(activity, AwS574S0100000_12(this, 540))?.let { session ->
        session.conversation?.let { flow -> FlowUtils.collectConversation(flow) }
    }
    TraceLogger.end("HeaderCTAFollowComponent@1c6b.newAuthDialogCenter\$1\$1")
}
