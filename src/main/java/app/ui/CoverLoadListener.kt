/*
 * Runs the supplied action once an image load delivers its final image; submit, intermediate,
 * failure and release events are ignored, so a failed load never runs it.
 */
package app.ui

import android.graphics.drawable.Animatable
import kotlin.jvm.functions.Function0

class CoverLoadListener: ImageLoadListener {
    override fun onSubmit(callerContext: Any?, id: String?) {
    }

    override fun onFinalImageSet(id: String?, imageInfo: Any?, animatable: Animatable?) {
        action.invoke()
    }

    override fun onIntermediateImageSet(imageInfo: Any?, id: String?) {
    }

    override fun onIntermediateImageFailed(id: String?, throwable: Throwable?) {
    }

    override fun onFailure(id: String?, throwable: Throwable?) {
    }

    override fun onRelease(id: String?) {
    }

    val action: Function0<Unit>
    constructor(action: Function0<Unit>) {
        this.action = action
    }
}
