/*
 * Starts an authorization flow for a permission card from the scope, view and context parameter,
 * and collects the results back into that view through EmitSwitch2.
 */
package app.ui

import Y.EmitSwitch2
import android.content.Context
import kotlin.jvm.internal.AwS223S0300000_12

class PermissionItemAuthFlow(
    private val context: Context,
    private val view: AuthPermissionCardView,
    private val contextParam: ContextParam
) {
    suspend fun newAuthFlow(scope: CoroutineContextHolder) {
        TraceLogger.begin("PermissionItemView@51d8.newAuthFlow\$1")
        val provider = RelationAuthStarter.start(context, AwS223S0300000_12(scope, view, contextParam, 54))
        provider.execute().collect(EmitSwitch2(view, contextParam, 26))
        // Reached only after collection of the flow completes.
        TraceLogger.end("PermissionItemView@51d8.newAuthFlow\$1")
    }
}
