/*
 * Handles action guards for the voice-change panel. An enabled guard is released at once. A
 * disabled one is released unless the voice can switch; in that case its progress is cancelled and
 * prepareForPlayback is queued as a task.
 */
package app.ui

class EffectTaskListener(private val scene: AudioRecordController2) : TaskCallback {
    override fun onEffectTask(key: ActionGuard<*>) {
        if (key.enabled) {
            scene.stateHolder.actionGuardRegistry.release(key)
        } else {
            if (scene.canSwitchVoice()) {
                key.cancelProgress()
                key.tasks += {
                    scene.prepareForPlayback()
                }
            } else {
                scene.stateHolder.actionGuardRegistry.release(key)
            }
        }
    }
}
