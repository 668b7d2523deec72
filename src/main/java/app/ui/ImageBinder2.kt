/*
 * Turns an image URL, or a list of URLs, into image requests and installs a new controller on a
 * controller-backed image view. buildRequest maps a string either to a local file URI or to a
 * parsed URI, then attaches priority, decode options and optional resize. bind runs on the main
 * thread and builds one request per usable URL. The controller receives these as first-available
 * requests, plus a low-resolution request when one can be built. Views that are not
 * BitmapImageView, and URL lists that yield no request, leave the view untouched.
 */
package app.ui

import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.text.TextUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder

object ImageBinder2 {
    @JvmStatic
    fun buildRequest(
        url: String?,
        priority: Priority7?,
        config: Bitmap.Config?,
        resize: ResizeOptions?,
        forceStatic: Boolean
    ): ImageRequestBuilder5? {
        // A null or empty URL yields no builder; bind drops such entries.
        if (url == null || url.length == 0) {
            return null
        }
        var builder: ImageRequestBuilder5? = null
        // Absolute paths point to local files, everything else is parsed as a URI
        val uri: Uri? = if (url.startsWith("/", false)) {
            Uri.fromFile(PathFile(url))
        } else {
            UriProtector.parse(url)
        }
        // If UriProtector.parse returns null, no builder is made and null is returned, the same
        // result as for an empty URL.
        if (uri != null) {
            val requestBuilder = ImageRequestBuilder5.fromUri(uri)
            if (priority != null) {
                requestBuilder.priority = priority
            }
            val decodeBuilder = ImageDecodeOptionsBuilder()
            decodeBuilder.LIZ(1)
            decodeBuilder.LJ = false
            decodeBuilder.LJFF = forceStatic
            if (config != null) {
                decodeBuilder.setBitmapConfig(config)
            }
            requestBuilder.decodeOptions = ImageDecodeSettings(decodeBuilder)
            if (resize != null) {
                requestBuilder.resizeOptions = resize
            }
            builder = requestBuilder
        }
        return builder
    }

    @JvmStatic
    fun bind(v: ImageBindParams) {
        // Calls from any other thread repost the same bind call to the main thread and return at
        // once, so the view is only touched on the main thread.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            MainHandlerHolder.runOnMainThread(Runnable { bind(v) })
            return
        }
        val view = v.imageView ?: return
        // Only BitmapImageView instances get a controller; for any other view, both branches below
        // are skipped and bind does nothing.
        val imageControl = view is BitmapImageView
        if (imageControl) {
            val hierarchy = (view as ControllerImageView).hierarchy
        }
        // Resize is requested only when both sides are positive; for example, 200 by 0 gives no
        // resize.
        var resize = if (v.width > 0 && v.height > 0) ResizeOptions(v.width, v.height) else null
        val model = v.urlModel
        val hasList = model?.urlList != null && model.urlList.size > 0
        if (hasList && imageControl) {
            val priority = Priority7.MEDIUM
            val config = Bitmap.Config.RGB_565
            val urlModel = v.urlModel
            val forceStatic = v.forceStatic
            // Builds one request per non-null, non-empty URL in list order, using MEDIUM priority
            // and RGB_565. Items whose builder or built request is null are dropped, so the list
            // null, "", "a" yields at most one request.
            val requests: Array<ImageRequest3> = if (urlModel == null) {
                arrayOf()
            } else {
                val list = ArrayList<ImageRequest3>()
                val urls = urlModel.urlList
                if (urls != null) {
                    for (item in urls) {
                        if (item != null && item.length != 0) {
                            val builder = buildRequest(item, priority, config, resize, forceStatic)
                            if (builder != null) {
                                val request = builder.build()
                                if (request != null) {
                                    list.add(request)
                                }
                            }
                        }
                    }
                }
                if (list.isEmpty()) arrayOf() else list.toTypedArray()
            }
            // When every URL was rejected, the view keeps its current controller.
            if (requests.isEmpty()) return

            val controllerBuilder = DraweeControllerFactory.newBuilder()
            controllerBuilder.oldController = (view as ControllerImageView).controller
            // The whole list is handed over in URL order as first-available requests.
            controllerBuilder.setFirstAvailableRequests(requests, true)

            // The low-res request is added only when lowResUrl is non-empty and builds to a
            // non-null request. It uses the same priority, config, resize and forceStatic as the
            // main requests.
            if (!TextUtils.isEmpty(v.lowResUrl)) {
                val staticBuilder = buildRequest(v.lowResUrl, Priority7.MEDIUM, Bitmap.Config.RGB_565, resize, v.forceStatic)
                if (staticBuilder != null) {
                    val staticRequest = staticBuilder.build()
                    if (staticRequest != null) {
                        controllerBuilder.lowResRequest = staticRequest
                        controllerBuilder.hasLowResRequest = true
                    }
                }
            }
            if (TextUtils.isEmpty("")) {
                controllerBuilder.controllerListener = v.controllerListener
            } else {
                controllerBuilder.controllerListener = RequestListener3(v, 4)
            }

            controllerBuilder.callerContext = ""
            controllerBuilder.autoPlay = v.autoPlay

            (view as ControllerImageView).controller = controllerBuilder.build()
            return
        }

        if (!TextUtils.isEmpty(null) && imageControl) {
            val staticBuilder = buildRequest(null, null, null, resize, v.forceStatic)
            if (staticBuilder != null) {
                val controllerBuilder = DraweeControllerFactory.newBuilder()
                controllerBuilder.oldController = (view as ControllerImageView).controller
                controllerBuilder.imageRequest = staticBuilder.build()
                if (TextUtils.isEmpty("")) {
                    controllerBuilder.controllerListener = v.controllerListener
                } else {
                    controllerBuilder.controllerListener = RequestListener3(v, 4)
                }
                controllerBuilder.autoPlay = v.autoPlay
                controllerBuilder.callerContext = ""
                (view as ControllerImageView).controller = controllerBuilder.build()
            }
        }
    }
}
