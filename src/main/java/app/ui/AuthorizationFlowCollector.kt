/*
 * Starts an authorization flow through RelationAuthStarter from the holder's scope, the manager
 * and both texts, then collects its results into AuthFlowSink inside a trace section.
 */
package app.ui

import android.content.Context
import kotlin.jvm.internal.AwS20S2200000_12

class AuthorizationFlowCollector(
    private val context: Context,
    private val flowManager: AuthorizationFlowManager,
    private val primaryText: String,
    private val secondaryText : String
) {
    suspend fun newAuthFlow(scope: CoroutineContextHolder) {
        TraceLogger.begin("AuthorizationFlowManager@6631.newAuthFlow\$1")
        val provider = RelationAuthStarter.start(context, AwS20S2200000_12(scope, flowManager, primaryText, secondaryText, 0))
        provider.execute().collect(AuthFlowSink)
        // Reached only after the flow finishes collecting, so the trace spans the whole run.
        TraceLogger.end("AuthorizationFlowManager@6631.newAuthFlow\$1")
    }
}
