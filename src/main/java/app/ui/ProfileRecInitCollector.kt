/*
 * Opens a trace section, then collects the model's followEvents into an EmitSwitch2 built with the
 * model and the constant 10; no matching end call follows.
 */
package app.ui

import Y.EmitSwitch2
import com.ss.android.ugc.aweme.profilerec.vm.ProfileRecViewModel

class ProfileRecInitCollector(private val model: ProfileRecViewModel) {
    suspend fun run() {
        TraceHelper.begin("ProfileRecViewModel@54bb.<init>${'$'}1")
        // Collecting the shared flow never completes normally
        model.followEvents.collect(EmitSwitch2(model, 10))
    }
}
