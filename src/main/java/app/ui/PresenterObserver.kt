/*
 * Handles action guards for VolumeEditPanel. Enabled guards are released at once. Disabled ones
 * are held with a queued pausePlayback task when the volume has changed, and released otherwise.
 */
package app.ui

class PresenterObserver(private val owner: VolumeEditPanel) : TaskCallback {
    override fun onEffectTask(key: ActionGuard<*>) {
        if (key.enabled) {
            owner.stateHolder.actionGuardRegistry.release(key)
        } else {
            if (owner.isVolumeChanged()) {
                key.cancelProgress()
                key.tasks += {
                    owner.pausePlayback()
                }
            } else {
                owner.stateHolder.actionGuardRegistry.release(key)
            }
        }
    }
}
