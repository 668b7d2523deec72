/*
 * Starts a relation-auth flow through RelationAuthStarter, executes it and collects its results
 * into a SwitchCollector bound to the given context and lifecycle owner, bracketed by trace
 * markers.
 */
package app.ui

import Y.SwitchCollector
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.AwS574S0100000_12
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.findCtxSyncMLBBFriendsCoroutine(context: Context, lifeOwner: LifecycleOwner) {
    TraceLogger.begin("FindCtxSettingManager@b41b.updateSyncMLBBFriends\$1")
    RelationAuthStarter.start(context, AwS574S0100000_12(this, 753))
        .execute()
        .collect(SwitchCollector(context, lifeOwner, 12))
    TraceLogger.end("FindCtxSettingManager@b41b.updateSyncMLBBFriends\$1")
}
