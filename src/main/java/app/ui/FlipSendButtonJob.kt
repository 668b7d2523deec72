/*
 * Keeps an input view's send and input buttons in step with a boolean flow while the owner is
 * resumed, animating each switch with a flip.
 */
package app.ui

import android.animation.ValueAnimator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.ss.android.ugc.aweme.im.sdk.chat.feature.input.base.BaseInputView
import kotlinx.coroutines.flow.StateFlow

internal suspend fun `FlipSendButtonJob$subscribeToFlipSendButton`(
    owner: LifecycleOwner,
    sendEnabled: StateFlow<Boolean>,
    view: BaseInputView,
    animator: SoftRef<ValueAnimator>
) {
    owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        sendEnabled.collect { viewFlipEvent ->
            if (viewFlipEvent) view.showSendButton() else view.showInputButton()
            // The running flip is cancelled before the new one is stored, so a quick toggle does
            // not leave the previous flip playing alongside the new one.
            animator.get()?.takeIf { it.isRunning }?.cancel()
            animator.set(view.flipSendButton(viewFlipEvent))
        }
    }
}
