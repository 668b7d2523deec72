/*
 * Waits for the given delay and then applies the transform to the shared state atomically.
 */
package app.ui

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 延迟更新辅助类
 */
class DelayedStateUpdater(private val delayMillis: Long, private val state: MutableStateFlow<SocialAvatarCameraViewState>, private val transform: (SocialAvatarCameraViewState) -> SocialAvatarCameraViewState) {
    suspend operator fun invoke() {
        var current: SocialAvatarCameraViewState
        com.bytedance.tracing.js.MethodTracer.begin("BaseSocialAvatarCreationVM@d207.updateWithDelay\$1")
        DelayHelper.delay(this.delayMillis)
        // If another writer changes the state between the read and compareAndSet, the loop reads
        // the new value and runs the transform again, so the transform may run several times.
        do {
            current = this.state.value
        } while (!this.state.compareAndSet(current, this.transform.invoke(current)))
        com.bytedance.tracing.js.MethodTracer.end("BaseSocialAvatarCreationVM@d207.updateWithDelay\$1")
    }
}
