/*
 * Binds template nodes to RenderImageView. It creates the view and applies the session config once
 * after creation. A changed src is parsed into a URI and, once fetching is re-armed, passed to
 * fetchImage. Style changes set the scale type, adjustWidth, adjustHeight and aspect ratio on the
 * view.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.os.Build
import android.view.View
import com.bytedance.mt.protector.impl.UriProtector

class RenderImageViewManager(
    config: TemplateSession
) : RenderNodeView(config) {

    /**
     * The last values applied. New values are compared against them, so repeated values cause no
     * fetch or scale change.
     */
    var srcValue: Any? = null
    var scaleTypeValue: Any? = null

    override fun createView(context: Context): View {
        return RenderImageView(context)
    }

    override fun onViewCreated(view: View) {
        val imgView = view as RenderImageView
        // Below API 24 the drawable is made visible as soon as the view is created.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            imgView.drawable?.setVisible(true, true)
        }
        imgView.setScaleType("fit_center")
        TemplateSession.tagTemplate(context)
        imgView.callerContext = null
        context.config.let {
            imgView.hierarchy?.let { hr ->
                hr.setFadeDuration(0)
            }
        }
        // The loader comes from config first, then from the debug registry if the hook is enabled.
        // Otherwise there is none, and fetchImage builds default requests.
        imgView.loader = context.config.loader ?: run {
            if (context.config.useImageLoaderHook) {
                ImageCacheRegistry.debugMap[context.config.cacheKey]?.createLoader()
            } else null
        }
        imgView.retainOnReset = context.config.drawableResetPreFetch
    }

    override fun onAttrsChanged(attrs: Map<*, *>) {
        var changed = false
        for ((key, value) in attrs) {
            if (key == "src") {
                if (srcValue != value) {
                    srcValue = value
                    changed = true
                }
            }
        }
        if (changed) {
            val view = getView() as RenderImageView
            val src = srcValue as? String
            var uri: Uri? = null
            // An empty or non-string src, or one that fails to parse, leaves uri null, which makes
            // fetchImage clear the image if its gates pass.
            if (src != null && src.isNotEmpty()) {
                runCatching {
                    uri = UriProtector.parse(src)
                }.onFailure {
                    RenderAssert.logError(it, { "invalid image uri: $src" }, emptyMap())
                }
            }

            // Re-armed first, because fetchImage returns early while the flag is off.
            view.updateFetchState(true, false, null)
            view.imageUri = uri
            view.fetchImage(uri)
        }
    }

    override fun onStyleChanged(styles: Map<*, *>) {
        var styleChanged = false
        for ((key, value) in styles) {
            if (key == "scale_type")
                if (scaleTypeValue != value) {
                    scaleTypeValue = value
                    (getView() as RenderImageView).setScaleType(value?.takeIf { it is String } as? String)
                }

        }
        val w = widthDim
        val mw = maxWidthDim
        // Width adjusts only when the width dimension is unset or "auto". Height is decided the
        // same way from the max-width dimension.
        val autoWidth = w == null || "auto".equals(w)
        val autoHeight = mw == null || "auto".equals(mw)
        (getView() as RenderImageView).adjustWidth = autoWidth
        (getView() as RenderImageView).adjustHeight = autoHeight

        val aspectRatio = aspectRatioProvider.getAspectRatio()
        (getView() as RenderImageView).aspectRatio = aspectRatio
    }

    override fun setNodeConfig(config: TemplateSession) {
        context = config
        val view = getView() as RenderImageView
        TemplateSession.tagTemplate(config)
        view.callerContext = null
    }

    override fun setChildren(children: MutableList<*>, forceUpdate: Boolean) {
        // Always forwards with forceUpdate set to true, whatever the caller passed.
        super.setChildren(children, true)
    }
}
