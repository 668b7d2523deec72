/*
 * Inside a trace section, starts an authorization request for the context, executes it and
 * collects the resulting stream into a SwitchCollector bound to the lifecycle owner.
 */
package app.ui

import Y.SwitchCollector
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.AwS574S0100000_12

class RemoveContactAuthJob(private val context: Context?, private val owner: LifecycleOwner) {
    suspend fun run(scope: CoroutineContextHolder) {
        TraceLogger.begin("FindCtxSettingManager@b41b.removeContactNewAuthFlow\$1")
        // A null context, start result or execution result skips the flow without error, yet the
        // trace is still ended below.
        if (context != null) {
            val v = RelationAuthStarter.start(context, AwS574S0100000_12(scope, 757))
            if (v != null) {
                val ll = (v as AuthExecutor).execute()
                if (ll != null) {
                    ll.collect(SwitchCollector(context, owner, 16))
                }
            }
        }
        TraceLogger.end("FindCtxSettingManager@b41b.removeContactNewAuthFlow\$1")
    }
}
