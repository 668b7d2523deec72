/*
 * Drives one drawee hierarchy by hand. A URI becomes an image request, the request is fetched
 * through the controller provider's pipeline, and the result is built into a drawable and set on
 * the hierarchy. The decoded result reference is held until it is replaced or released. Loading
 * runs only when fetchEnabled, attached and visible are all true, so setImageUri, onAttach and
 * setVisible(true) each enable fetching where needed and call loadImage with the stored uri. Each
 * deferred retry captures a FetchCancelTag. Disabling fetching with cancellation, as on detach,
 * cancels that tag so the retry is dropped.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import com.bytedance.mt.protector.impl.UriProtector

/**
 * 加载 [uri] 对应的图片并设置到 [holder] 的 hierarchy 上。
 */
class DraweeController2(
    context: Context
) : VisibilityCallback2 {

    val mContext: Context = context
    val controllerProvider: ControllerProvider
    @JvmField
    val holder: HierarchyHolder<ImageHierarchy>
    val drawableResources: DrawableResources
    var imageSource: ImageSource3? = null
    var requestListener: ImageRequestListener2? = null
    var fetchTag: FetchCancelTag
    val deferred: Boolean by lazyExpr { true }

    var callerContext: Any? = null
    var extra: Any? = null
    /**
     * When true, loadImage resets the hierarchy once per load, either before resolving through
     * imageSource or before posting the retry.
     */
    var needsReset = false
    var pendingReset = false
    /**
     * Decoded result now on screen. setDrawable closes and replaces it, releaseImage closes it,
     * and both do so under assertMainThread.
     */
    var currentRef: ImageResult2<CloseableImage>? = null
    var attached = false
    var fetchEnabled = false
    @JvmField
    var visible = true
    var uri: Uri? = null

    init {
        // ImageUtils.isPreN is computed from the context of the first controller created, and
        // later instances skip it.
        if (!ImageUtils.initialized) {
            ImageUtils.isPreN = context.applicationInfo.targetSdkVersion < Build.VERSION_CODES.N
            ImageUtils.initialized = true
        }
        val factoryTag: Class<*> = DraweeControllerFactory.TAG
        val manager = CacheManager5.getInstance()
        controllerProvider = manager.controllerProvider
        drawableResources = DrawableResources(
            context.resources,
            manager.decoderConfig(context)
        )
        val h = DraweeHierarchyFactory.newBuilder(context, null).build()
        holder = HierarchyHolder(h)
        val d = h.rootDrawable
        // Registers this controller on the root drawable only when that drawable is a
        // ControllerCallbackDrawable.
        if (d is ControllerCallbackDrawable) {
            d.controller = this
        }
        fetchTag = FetchCancelTag()
    }

    /**
     * Repeats are ignored. Becoming visible enables fetching and reloads the stored uri. Becoming
     * hidden handles the holder the same way onDetach does, then disables fetching without
     * cancelling the tag, so an already posted retry can still run.
     */
    override fun setVisible(visible: Boolean) {
        if (this.visible == visible) return
        this.visible = visible
        if (visible) {
            setFetchState(true, false, null)
            loadImage(uri)
        } else {
            val g = holder
            g.visibleFlag = false
            if (g.pending) {
                g.pending = false
                // pending is cleared before the detach is posted, so a second call before the post
                // runs posts nothing.
                ImageUtils.postToMain { g.onDetach() }
            }
            releaseImage(true)
            setFetchState(false, false, null)
        }
    }

    /**
     * A null or empty url gives a null uri, and a parse failure is reported and also gives null.
     * If the controller is attached and visible, loadImage(null) then clears the image and resets
     * the hierarchy.
     */
    fun setImageUri(url: String?) {
        val img = try {
            if (url.isNullOrEmpty()) null else UriProtector.parse(url)
        } catch (err: Throwable) {
            report(err, { url }, ReportOptions.current())
            null
        }
        // Fetching is enabled before the uri is stored, so the following loadImage passes its
        // first guard.
        setFetchState(true, false, null)
        uri = img
        loadImage(img)
    }

    fun releaseImage(reset: Boolean) {
        if (reset) {
            getHolder()?.reset()
        }
        assertMainThread()
        val ref = currentRef
        if (ref != null) {
            ImageResult2.closeSafely(ref)
            currentRef = null
        }
    }

    /**
     * First tries to finish at once: resolve a request, fetch it, and build a drawable from the
     * result. If that works, it sets the drawable, reports success, and disables fetching with a
     * fresh tag. Otherwise it posts one retry to the main thread and disables fetching without
     * cancelling.
     */
    fun loadImage(uri: Uri?) {
        if (!fetchEnabled) return
        if (!attached) return
        if (!visible) return

        if (uri != null) {
            val source = imageSource
            val resetDone: Boolean
            var imageRequest: ImageRequest3?
            if (source != null) {
                if (needsReset) {
                    getHolder()?.reset()
                    resetDone = true
                } else {
                    resetDone = false
                }
                source.prepare()
                // imageSource may return null for the uri. The fallback then builds a default
                // request with OPTIMIZE as its cache choice, just as when no source is set.
                imageRequest = source.resolve(uri, extra)
                if (imageRequest == null) {
                    val builder = ImageRequestBuilder5.fromUri(uri)
                    builder.cacheChoice = ImageScaleType2.OPTIMIZE
                    imageRequest = builder.build()
                }
            } else {
                resetDone = false
                val builder = ImageRequestBuilder5.fromUri(uri)
                builder.cacheChoice = ImageScaleType2.OPTIMIZE
                imageRequest = builder.build()
            }
            val request = imageRequest
            val pipelineController = controllerProvider.pipelineController
            val caller = callerContext
            // Postprocessed requests use the postprocess fetch. Without a pipeline controller or a
            // request, dataSource stays null and control falls through to the posted retry.
            val dataSource = if (pipelineController != null && request != null) {
                if (request.postprocessor != null) {
                    pipelineController.fetchDecodedWithPostprocess(request, caller)
                } else {
                    pipelineController.fetchDecoded(request, caller)
                }
            } else null
            // Fires even when request is null.
            requestListener?.onRequestSubmit(request)

            if (dataSource != null) {
                val result = ImageUtils.fetchResult(controllerProvider.pipelineFactory, dataSource)
                if (result != null) {
                    val image = ImageUtils.buildDrawable(
                        result,
                        drawableResources,
                        holder.controller?.hierarchyDrawable
                    )
                    if (image != null && getHolder() != null) {
                        if (request != null) {
                            // Records a start event and then a success event with id "-1" for the
                            // request. The cast throws if createEventTracker returns anything
                            // other than a RequestTracker.
                            val tracker = controllerProvider.createEventTracker(request, null) as RequestTracker
                            tracker.onRequestStart(request, callerContext, "-1", false)
                            tracker.onRequestSuccess(request, "-1", false)
                        }
                        setDrawable(image, result)
                        requestListener?.onRequestSuccess(image, result)
                        setFetchState(false, true, null)
                        return
                    }
                }
            }
            // Resets here only if the imageSource branch has not already done so, so a single load
            // resets at most once.
            if (!resetDone && needsReset) {
                getHolder()?.reset()
            }
            assertMainThread()
            // The tag is captured now. If setFetchState cancels it before the posted block runs,
            // the retry returns without fetching.
            val tag = fetchTag
            ImageUtils.postToMain {
                if (tag.cancelled || request == null) return@postToMain
                val retrySource = controllerProvider.pipelineController?.fetchDecoded(request, callerContext)
                    ?: return@postToMain
                val bitmap = ImageUtils.fetchResult(controllerProvider.pipelineFactory, retrySource)
                    ?: return@postToMain
                setDrawable(
                    ImageUtils.buildDrawable(bitmap, drawableResources, holder.controller?.hierarchyDrawable),
                    bitmap
                )
            }
            setFetchState(false, false, null)
            return
        }
        // A null uri clears everything: fetching is disabled with the tag cancelled, the held
        // result is closed, and the hierarchy is reset.
        setFetchState(false, true, null)
        releaseImage(true)
    }

    fun getHierarchy(): ImageDrawable? {
        val g = holder
        return g?.hierarchy?.rootDrawable
    }

    fun getHolder(): ImageHierarchy? {
        return holder?.getHierarchy()
    }

    fun onAttach() {
        setAttachedState(true)
        loadImage(uri)
    }

    fun onDetach() {
        setAttachedState(false)
        val g = holder
        g.visibleFlag = false
        if (g.pending) {
            g.pending = false
            ImageUtils.postToMain { g.onDetach() }
        }
        releaseImage(true)
    }

    /**
     * Repeats are ignored. Attaching marks the holder visible and pending and enables fetching.
     * Detaching clears pendingReset and disables fetching with cancellation.
     */
    fun setAttachedState(attached: Boolean) {
        if (this.attached == attached) return
        this.attached = attached
        if (attached) {
            val g = holder
            g.visibleFlag = true
            g.pending = true
            setFetchState(true, false, null)
        } else {
            pendingReset = false
            setFetchState(false, true, null)
        }
    }

    fun setFetchState(
        state: Boolean,
        cancelFetch: Boolean,
        tag: FetchCancelTag?
    ) {
        // Acts only on a change, except that disabling with cancelFetch always cancels. The old tag
        // is cancelled only when disabling with cancelFetch, and tag, or a fresh one, replaces it.
        if (fetchEnabled == state && !(state.not() && cancelFetch)) return
        fetchEnabled = state
        if (state.not() && cancelFetch) {
            assertMainThread()
            val old = fetchTag
            assertMainThread()
            old.cancelled = true
            fetchTag = tag ?: FetchCancelTag()
        }
    }

    /**
     * The new drawable is set before the old reference is closed. ref replaces the old reference
     * even when drawable is null, and in that case the hierarchy keeps its previous image.
     */
    fun setDrawable(drawable: Drawable?, ref: ImageResult2<CloseableImage>?) {
        if (drawable != null) {
            getHolder()?.setImage(drawable, 1f, true)
        }
        assertMainThread()
        val old = currentRef
        if (old != null) {
            ImageResult2.closeSafely(old)
            currentRef = null
        }
        currentRef = ref
    }

    override fun onDraw() {
    }

    override fun toString() = ObjectsHelper.toStringHelper(this).run {
        add(holder.toString(), "holder")
        toString()
    }
}
