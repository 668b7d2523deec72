/*
 * Collects state into the sink only while owner is at least STARTED, cancelling on stop and
 * restarting on each return.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.android.livesdk.mvi.core.MviViewModel

suspend fun MviLifecycleConnector(owner: LifecycleOwner, viewModel: MviViewModel, stateSink: MviView) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        MviStateCollector(viewModel, stateSink)
    }
}
