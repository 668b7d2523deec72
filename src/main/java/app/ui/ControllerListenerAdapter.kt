package app.ui

import android.graphics.drawable.Animatable

class ControllerListenerAdapter(
    val controller: ImageController
) : ImageLoadListener() {

    override fun onFailure(id: String?, throwable: Throwable?) {
        val controller = this.controller
        // A failed load leaves the fetch requested only when retainOnError is false.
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
        // A null extras, or one that is not a HashMap, throws here.
        val map = extras as HashMap<*, *>
        val spec = map["image"] as? ImageResult<*>
        if (spec != null) {
            controller.setDrawable(null, spec)

            this.controller.listener?.onSuccess(null, spec)
            return
        }

        // Without an ImageResult under "image", no listener is called and only an error is logged.
        RenderAssert.logError(null, { "final image is missing" }, emptyMap())
    }
}
