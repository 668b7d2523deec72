/*
 * Runs the same relation-auth flow as findCtxSyncMLBBFriendsCoroutine, differing only in the trace
 * label and constant arguments; collect suspends until the flow completes, so the end trace marks
 * completion.
 */
package app.ui

import Y.SwitchCollector
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.AwS574S0100000_12
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.findCtxSyncMLBBFriendsRetryCoroutine(context: Context, lifeOwner: LifecycleOwner) {
    TraceLogger.begin("FindCtxSettingManager@b41b.updateSyncMLBBFriends\$2")
    RelationAuthStarter.start(context, AwS574S0100000_12(this, 754))
        .execute()
        .collect(SwitchCollector(context, lifeOwner, 13))
    TraceLogger.end("FindCtxSettingManager@b41b.updateSyncMLBBFriends\$2")
}
