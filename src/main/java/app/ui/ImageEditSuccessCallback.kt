/*
 * Listener that, on a successful save, force-finishes the image edit scene with exit reporting and
 * a callback built from the scene; cancel does nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene
import kotlin.jvm.internal.AwS534S0100000_7

internal class ImageEditSuccessCallback(
    private val scene: ImageEditRootScene,
) : SaveResultListener {
    override fun onSuccess() {
        scene.finishWithCallback(
            callback = AwS534S0100000_7(scene, 606),
            isForceFinish = true,
            shouldReportExit = true,
        )
    }

    override fun onCancel() = Unit
}
