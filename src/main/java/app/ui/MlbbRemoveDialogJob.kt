/*
 * Inside a trace section, starts an authorization request for the context, executes it and
 * collects the stream into a SwitchCollector bound to the lifecycle owner.
 */
package app.ui

import Y.SwitchCollector
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.AwS574S0100000_12

class MlbbRemoveDialogJob(private val context: Context, private val owner: LifecycleOwner) {
    suspend fun run(scope: CoroutineContextHolder) {
        TraceLogger.begin("FindCtxSettingManager@b41b.showMLBBRemoveDialog\$1\$1\$1")
        // The start result is cast with no null check, so a null result throws and skips the end
        // trace.
        val ll = (RelationAuthStarter.start(context, AwS574S0100000_12(scope, 755)) as AuthExecutor).execute()
        val collector = SwitchCollector(context, owner, 14)
        ll.collect(collector)
        TraceLogger.end("FindCtxSettingManager@b41b.showMLBBRemoveDialog\$1\$1\$1")
    }
}
