/*
 * Image component that creates a CssImageView and forwards attribute updates to it. On creation
 * the view gets scaleToFill mode, the session's URL loader and its performance tracker. After
 * that, a src change in onAttrsChanged pushes the source and track params to the view, marks it
 * for reload and calls loadImage, while a mode change goes straight to setImageMode.
 */
package app.ui

import android.content.Context
import android.view.View

/**
 * Image component backed by [CssImageView].
 */
class ImageComponent(context: TemplateSession): MynaView(context) {
    override fun createView(context: Context): View {
        return CssImageView(context, null, 0)
    }
    override fun onViewCreated(view: View) {
        view.let {
            val imageView = it as CssImageView
            imageView.setImageMode("scaleToFill")
            imageView.urlBuilder = context.config.loader
            imageView.perfManager = context.performanceTracker
        }
    }

    var srcValue
    : Any? = null
    var modeValue
    : Any? = null
    var trackParamsValue
    : Any? = null

    /**
     * Each value is compared with the stored one, so unchanged keys do nothing. A track_params
     * change on its own is only stored and reaches the view with the next src change.
     */
    override fun  onAttrsChanged(update: Map<*, *>) {
        var srcChanged: Boolean = false

        for ((key, value) in update) {
            when (key as String) {
                "src" -> {
                    if (srcValue != value) {
                        srcValue = value
                        srcChanged = true
                    }
                }
                "mode" -> {
                    if (modeValue != value) {
                        modeValue = value
                        (view as CssImageView).setImageMode(value as? String)
                    }
                }

                "track_params" -> {
                    if (trackParamsValue != value) {
                        trackParamsValue = value
                    }
                }

                else -> {
                    // Do nothing
                }
            }
        }
        if (srcChanged) {
            // A src that is not a String becomes null, which loadImage treats as nothing to load.
            // A track_params that is not a Map becomes null.
            var src: String? = if (srcValue is String) srcValue as String? else null
            @Suppress("UNCHECKED_CAST")
            var trackParams: Map<String, Any>? =
                if (trackParamsValue is Map<*, *>) trackParamsValue as? Map<String, Any> else null
            (view as CssImageView).src = src
            (view as CssImageView).trackParams = trackParams
            (view as CssImageView).needsReload = true
            (view as CssImageView).loadImage(src, trackParams)
        }
    }

    override fun onStyleChanged(property: Map<*, *>) {
        for (entry in property) {
            entry.value
        }
        // The width and height dims are copied onto the view on every style update.
        val width: BorderStyle3? = widthDim
        val height: BorderStyle3? = heightDim
        (view as CssImageView).cssWidth = width
        (view as CssImageView).cssHeight = height
        layoutInfo.getAspectRatio()
    }

    override fun isHardwareRendering(): Boolean {
        return false
    }

    override fun setNodeConfig(context: TemplateSession?) {
        this.context = context
    }

    override fun addChildren(list: List<*>?, recursive: Boolean) {
        // The recursive argument is ignored, and true is always passed on.
        super.addChildren(list, true)

    }
}
