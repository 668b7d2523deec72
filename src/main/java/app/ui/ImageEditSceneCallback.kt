/*
 * Adapts ImageEditCallback to an ImageEditRootScene by forwarding each accepted value to the
 * scene's dispatchCallback.
 */
package app.ui

import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene
import kotlin.jvm.internal.AwS409S0200000_15

class ImageEditSceneCallback(val scene: ImageEditRootScene) :
    ImageEditCallback {
    override fun accept(pendingSeek: AwS409S0200000_15) {
        // Both flags are always passed as true.
        this.scene.dispatchCallback(
            pendingSeek,
            true,
            true
        )
    }
}
