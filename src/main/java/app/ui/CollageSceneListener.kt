package app.ui

/**
 * A callback that schedules a task on [scene] when a value is delivered.
 */
class CollageSceneListener(val scene: CollageEditPanel) : ValueCallback2 {
    override fun onValue(i: Int) {
        // A zero delay still defers the work, and the delivered value is ignored.
        ThreadDispatchHelper.runDelayed(0L) {
            scene.unLockAll()
            scene.releaseSource()
        }
    }
}
