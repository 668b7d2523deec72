/*
 * Creates an auth session for the context from the nullable source string and the receiver, hands
 * any conversation to FlowUtils.collectConversation, and wraps the call in trace markers.
 */
package app.ui

import android.content.Context
import kotlin.jvm.internal.AwS121S1100000_12

suspend fun CoroutineContextHolder.AwemeShareHelperAuthCenterCoroutine(from: String?, ctx: Context) {
    TraceLogger.begin("AwemeShareHelper\$Companion@b6f8.newAuthDialogCenter\$1")
    AuthRequestFactory.create(ctx, AwS121S1100000_12(from, this, 10))?.let { session ->
        session.conversation?.let { flow -> FlowUtils.collectConversation(flow) }
    }
    TraceLogger.end("AwemeShareHelper\$Companion@b6f8.newAuthDialogCenter\$1")
}
