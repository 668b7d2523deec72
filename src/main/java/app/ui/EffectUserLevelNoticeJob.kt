/*
 * Forwards each view-model notice, together with the model and container, to a callback.
 */
package app.ui

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.ss.android.ugc.profile.business.effect.EffectProfileListViewModel

class EffectUserLevelNoticeJob(
    val model: EffectProfileListViewModel,
    val lifecycle: Lifecycle,
    val group: ViewGroup,
    val callback: NoticeCallback
) {
    // Notices are only collected while the lifecycle is resumed.
    suspend fun run() {
        // flowWithLifecycle cancels upstream collection below RESUMED and restarts it on return,
        // so run suspends until the flow ends or its coroutine is cancelled.
        model.noticeFlow
            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .collect { notice -> callback.onNotice(model, group, notice) }
    }

}
