/*
 * Waits once for the owner's scene holder to be created, then marks it attached, unregisters
 * itself and loads the options.
 */
package app.ui

import com.bytedance.scene.Scene

class ChildSceneCallback(owner: PublishMainOptionsComponent) : ChildSceneLifecycleAdapter() {
    private val owner = owner
    override fun onChildSceneCreated(scene: Scene) {
        if (scene == owner.sceneHolder) {
            this@ChildSceneCallback.owner.sceneAttached = true
            owner.host.unregisterChildSceneLifecycleCallbacks(this)
            owner.loadOptions()
        }
    }
}
