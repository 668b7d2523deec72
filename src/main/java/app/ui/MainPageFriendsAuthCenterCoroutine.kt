/*
 * Builds an auth session from the context, the nullable source string and the receiver, passes any
 * conversation to FlowUtils.collectConversation, and traces the whole call.
 */
package app.ui

import android.content.Context
import kotlin.jvm.internal.AwS121S1100000_12

suspend fun CoroutineContextHolder.MainPageFriendsAuthCenterCoroutine(from: String?, ctx: Context) {
    TraceLogger.begin("MainPageFriendsAssem@4a75.newAuthDialogCenter\$1")
    AuthRequestFactory.create(ctx, AwS121S1100000_12(from, this, 0))?.let { session ->
        session.conversation?.let { flow -> FlowUtils.collectConversation(flow) }
    }
    TraceLogger.end("MainPageFriendsAssem@4a75.newAuthDialogCenter\$1")
}
