/*
 * Passes image-load outcomes to the wrapped controller. A failure updates its fetch flag and tells
 * its listener. A final image taken from the extras map becomes the controller's drawable and is
 * reported as a success.
 */
package app.ui

import android.graphics.drawable.Animatable

class ControllerListenerAdapter(
    val controller: ImageController
) : ImageLoadListener() {

    override fun onFailure(id: String?, throwable: Throwable?) {
        val controller = this.controller
        // The fetch-requested flag is set to the inverse of retainOnError, so fetching stays
        // requested only when errors are not retained.
        controller.setFetchRequested(!controller.retainOnError)

        this.controller.listener?.onFailure(throwable)
    }

    override fun onFinalImageSet(
        id: String?,
        info: Any?,
        animatable: Animatable?,
        request: ImageFetchRequest?,
        extras: MutableMap<*, *>?
    ) {
        // A null extras is treated as an empty map.
        val map: Map<*, *> = extras ?: emptyMap<Any?, Any?>()
        // Only an ImageResult stored under the "image" key counts. A missing key or any other type
        // falls through to the error log.
        val spec = map["image"] as? ImageResult<*>
        if (spec != null) {
            controller.setDrawable(null, spec)

            this.controller.listener?.onSuccess(null, spec)
            return
        }

        RenderAssert.logError(null, { "final image is missing" }, emptyMap())
    }
}
