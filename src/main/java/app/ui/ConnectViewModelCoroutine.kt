/*
 * Suspends for the owner's whole lifetime, running the two-argument binding each time the
 * lifecycle reaches STARTED and cancelling that run whenever it falls below STARTED.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.android.livesdk.mvi.core.MviViewModel

/**
 * 绑定视图 suspend，生命周期和协程同步实现
 */
suspend fun connectViewModel(
    lifecycleOwner: LifecycleOwner,
    viewModel: MviViewModel<*>,
    connectable: MviView
) {
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        connectViewModel(
            viewModel = viewModel,
            connectable = connectable
        )
    }
}
