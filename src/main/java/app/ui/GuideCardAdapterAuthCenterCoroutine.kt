/*
 * Opens an auth session for the activity, passes its conversation to FlowUtils.collectConversation
 * when one exists, and wraps both steps in trace begin and end calls.
 */
package app.ui

import kotlin.jvm.internal.AwS574S0100000_12

suspend fun CoroutineContextHolder.GuideCardAdapterAuthCenterCoroutine(activity: HostActivity) {
    TraceLogger.begin("GuideCardAdapter@2369.newAuthDialogCenter\$1")
    AuthRequestFactory.create(activity, AwS574S0100000_12(this, 0))?.let { session ->
        session.conversation?.let { flow -> FlowUtils.collectConversation(flow) }
    }
    TraceLogger.end("GuideCardAdapter@2369.newAuthDialogCenter\$1")
}
