/*
 * Creates an auth session for the activity with the nullable aid and the receiver, passes any
 * conversation to FlowUtils.collectConversation, and traces the whole call.
 */
package app.ui

import kotlin.jvm.internal.AwS121S1100000_12

suspend fun CoroutineContextHolder.DownloadAndShareAuthCenterCoroutine(
    activity: HostActivity,
    aid: String?
) {
    TraceLogger.begin("DownloadAndShareFragment@cf8b.newAuthDialogCenter\$1")
    AuthRequestFactory.create(activity, AwS121S1100000_12(aid, this, 42))?.let { session ->
        session.conversation?.let { flow -> FlowUtils.collectConversation(flow) }
    }
    TraceLogger.end("DownloadAndShareFragment@cf8b.newAuthDialogCenter\$1")
}
