/*
 * Starts an authorization request for the context, executes it and collects the stream into a
 * FindFriendsCollector, inside a trace section; allowSync goes into both the request callback and
 * the collector.
 */
package app.ui

import Y.FindFriendsCollector
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.AwS98S0110000_12

class FindCtxFbFriendsAuthJob(private val context: Context, private val allowSync: Boolean, private val owner: LifecycleOwner) {
    suspend fun run(scope: CoroutineContextHolder) {
        TraceLogger.begin("FindCtxSettingManager@b41b.fbFriendsNewAuthFlow\$1")
        // There are no null checks here: a null start result makes this cast throw, and the end
        // trace call is then never reached.
        val ll = (RelationAuthStarter.start(context, AwS98S0110000_12(scope, allowSync, 26)) as AuthExecutor).execute()
        val collector = FindFriendsCollector(context, owner, allowSync, 1)
        ll.collect(collector)
        TraceLogger.end("FindCtxSettingManager@b41b.fbFriendsNewAuthFlow\$1")
    }
}
