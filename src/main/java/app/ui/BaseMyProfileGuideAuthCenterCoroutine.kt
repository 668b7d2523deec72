/*
 * Opens an auth session for the activity and hands its conversation to
 * FlowUtils.collectConversation inside a trace span.
 */
package app.ui

import kotlin.jvm.internal.AwS574S0100000_12

suspend fun CoroutineContextHolder.BaseMyProfileGuideAuthCenterCoroutine(activity: HostActivity) {
    TraceLogger.begin("BaseMyProfileGuideWidget@aba5.newAuthDialogCenter\$1")
    // A null session or conversation skips that hand-off, and control moves straight on to the
    // closing trace call.
    AuthRequestFactory.create(activity, AwS574S0100000_12(this, 654))?.let { session ->
        session.conversation?.let { flow -> FlowUtils.collectConversation(flow) }
    }
    TraceLogger.end("BaseMyProfileGuideWidget@aba5.newAuthDialogCenter\$1")
}
