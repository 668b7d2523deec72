/*
 * Builds an auth session from the context, receiver, callback and options, passes its conversation
 * to FlowUtils.collectConversation when present, and brackets everything with trace begin and end
 * calls.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import kotlin.jvm.internal.AwS223S0300000_12

suspend fun CoroutineContextHolder.AuthDialogHelperCenterCoroutine(
    ctx: Context,
    onEntry: AuthDialogCallback,
    options: Bundle?
) {
    TraceLogger.begin("AuthDialogHelper@208f.newAuthDialogCenter\$1")
    AuthRequestFactory.create(ctx, AwS223S0300000_12(this, onEntry, options, 50))?.let { session ->
        session.conversation?.let { flow -> FlowUtils.collectConversation(flow) }
    }
    TraceLogger.end("AuthDialogHelper@208f.newAuthDialogCenter\$1")
}
