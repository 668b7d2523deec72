/*
 * Forwards start and stop events to the pair's primary and then secondary callback, only for the
 * scene the pair names.
 */
package app.ui

class PairedStopListener(private val pair: ListenerPair) : SceneLifecycleCallback {
    override fun onStart(scene: String) {
        if (scene == pair.scene) {
            pair.primary?.onStart(scene)
            pair.secondary?.onStart(scene)
        }
    }

    override fun onStop(scene: String) {
        if (scene == pair.scene) {
            pair.primary?.onStop(scene)
            pair.secondary?.onStop(scene)
        }
    }
}
