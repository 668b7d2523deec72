/*
 * Starts a relation authorization request for the context, executes it and collects the resulting
 * stream into a SwitchCollector bound to the lifecycle owner, all between a trace begin and end.
 */
package app.ui

import Y.SwitchCollector
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.AwS574S0100000_12

class FbFriendsAuthRetryJob(private val context: Context?, private val owner: LifecycleOwner) {
    suspend fun run(scope: CoroutineContextHolder) {
        TraceLogger.begin("FindCtxSettingManager@b41b.fbFriendsNewAuthFlow\$2")
        // Any null in the chain (context, start result, execution result) skips the rest, but the
        // trace is still ended.
        if (context != null) {
            val v = RelationAuthStarter.start(context, AwS574S0100000_12(scope, 756))
            if (v != null) {
                val ll = (v as AuthExecutor).execute()
                if (ll != null) {
                    ll.collect(SwitchCollector(context, owner, 15))
                }
            }
        }
        TraceLogger.end("FindCtxSettingManager@b41b.fbFriendsNewAuthFlow\$2")
    }
}
