/*
 * Builds and starts avatar image requests for an inbox view, choosing the source from what the
 * caller supplies: a URL model, a user id, or only a placeholder resource. Both load methods first
 * record a start time and decide whether to report. They then wrap the caller's callback in a
 * completion listener carrying those values, and only then pick a request path. Requests built
 * from URLs or a uid get the "inbox-dm-avatar" scene and go to the shared host loader before being
 * started, synchronously or asynchronously per params.displayAsync. loadAvatarFromModel also sets
 * circular rounding and border on the view before loading.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.im.saas.host.api.im.IMHostAvatarLoaderApi
import com.ss.android.ugc.tiktok.lite.R

/**
 * Avatar loader for DM inbox avatars. Every built request is tagged with the
 * "inbox-dm-avatar" scene and handed to the IM host avatar loader API before loading.
 */
class InboxAvatarLoader(
    baseScene: String,
    listener: AvatarLoaderListener,
    avatarView: ImageView
) : AvatarLoaderBase(baseScene, listener) {

    /**
     * Set on every URL- or uid-based request; the placeholder-only requests carry no scene.
     */
    val scene = "inbox-dm-avatar"
    val avatarView = avatarView

    val avatarLoaderApi by lazyFast {
        IMHostAvatarLoaderApi.getInstance()
    }

    /**
     * Passes the model when it is non-null, otherwise the default URL string; the safe cast yields
     * null when the view is not an ImageViewHolder6.
     */
    override fun bindAvatar(model: UrlModel?, defaultUrl: String?) {
        val view = avatarView
        ImageLoaderHelper.applyAvatarBorder(model ?: defaultUrl, view as? ImageViewHolder6)
    }

    override fun loadAvatarImage(
        uid: String?,
        model: UrlModel?,
        params: AvatarLoadParams,
        placeholderRes: Int,
        listener: AvatarLoadCallback?
    ) {
        // Captured before any request work and handed to the completion listener along with the
        // reporting flags.
        val startMs = System.currentTimeMillis()
        val isSampled = AvatarLoadReporter.isSampled()
        // Reports only when sampled and the uid is not already in reportedSources; a null uid is
        // looked up as an empty string.
        val shouldReport = isSampled && !AvatarLoadReporter.reportedSources.contains(uid ?: "")
        // The preload lookup runs only when reporting; otherwise preloaded stays false.
        val preloaded = if (shouldReport) ImageLoadConfig.shouldPreload(uid) else false

        // A positive params.placeholderRes wins; zero or negative falls back to R.drawable.fg1,
        // e.g. 0 gives fg1.
        val actualPlaceholder = if (params.placeholderRes > 0) params.placeholderRes else R.drawable.fg1
        val size = params.resize

        val completionListener = LoadCompletionListener(
            shouldReport = shouldReport,
            startMs = startMs,
            owner = this,
            listener = listener,
            uid = uid,
            preloaded = preloaded
        )

        // The model is checked first, so a non-null model is used even when a uid is also given.
        if (model != null) {
            // Has UrlModel — build the request from its URL list
            val view = avatarView
            val urlList = ImageUrlList(model.urlList)
            ImageLoaderHelper.applyAvatarBorder(urlList, view as? ImageViewHolder6)
            // Built from the placeholderRes argument, which is separate from params.placeholderRes
            // used for the failure drawable.
            val fallbackDrawable = ImageLoaderHelper.placeholderFor(view as? TuxImageView, placeholderRes, usePlaceholderWithTux = false)
            val finalRequest = ImageRequestFactory.fromUrlList(ImageUrlList(urlList.urls)).apply {
                target = view
                if (actualPlaceholder > 0) {
                    // A failure drawable is set only for a positive placeholder id, built with the
                    // view's context.
                    failureDrawable = IconDrawableBuilder().apply { resId = actualPlaceholder }.build((view as View).context)
                }
                placeholderDrawable = fallbackDrawable
                ImageLoadConfig.applyTo(this)
                imageDecoder = PanelTag(baseScene)
                setScene(scene)
            }
            // The host loader receives the request before the local load starts; a null loaderApi
            // skips this step.
            DmAvatarLoaderHolder.loaderApi?.loadAvatar(finalRequest, null)
            if (params.displayAsync) {
                // runCatching discards any exception thrown while starting the load, so it does
                // not reach the caller.
                runCatching { finalRequest.loadAsyncSafelyWithCallback(completionListener) }
            } else {
                runCatching { finalRequest.loadSafelyWithCallback(completionListener) }
            }
        } else if (uid.isNullOrEmpty()) {
            // No UID, no UrlModel — use placeholder resource
            val finalRequest = ImageRequestFactory.fromResId(actualPlaceholder).apply {
                target = avatarView
            }
            if (params.displayAsync) {
                // When async, the request loads itself; otherwise it is submitted through
                // ViewUtils2.
                runCatching { finalRequest.loadSafely() }
            } else {
                runCatching { ViewUtils2.submitRequest(finalRequest) }
            }
        } else {
            // UID present — build the request from the UID
            val finalRequest = ImageLoaderHelper.buildAvatarRequest(avatarView, uid, size, size, actualPlaceholder, placeholderRes, false)
            // The same config, decoder and scene as the URL branch, applied after the helper
            // builds the request.
            ImageLoadConfig.applyTo(finalRequest)
            finalRequest.imageDecoder = PanelTag(baseScene)
            finalRequest.setScene(scene)
            DmAvatarLoaderHolder.loaderApi?.loadAvatar(finalRequest, null)
            if (params.displayAsync) {
                runCatching { finalRequest.loadAsyncSafelyWithCallback(completionListener) }
            } else {
                runCatching { finalRequest.loadSafelyWithCallback(completionListener) }
            }
        }
    }

    override fun loadAvatarFromModel(
        model: UrlModel?,
        params: AvatarLoadParams,
        placeholderRes: Int,
        listener: AvatarLoadCallback?
    ) {
        val startMs = System.currentTimeMillis()
        val isSampled = AvatarLoadReporter.isSampled()
        // Sampling is keyed by the model's first URL; a null model or missing first item is looked
        // up as an empty string.
        val shouldReport = isSampled && !AvatarLoadReporter.reportedSources.contains(model?.urlList?.firstItem ?: "")
        val preloaded = if (shouldReport) ImageLoadConfig.shouldPreload(model?.urlList?.firstItem) else false

        val actualPlaceholder = if (params.placeholderRes > 0) params.placeholderRes else R.drawable.fg1
        val size = params.resize

        val view = avatarView
        // Apply border and color based on params
        run {
            // Border and rounding changes apply only to ImageViewHolder6 views; other views are
            // loaded unchanged.
            if (view is ImageViewHolder6) {
                // A border counts as requested only when borderWidth is above zero, e.g. 0 takes
                // the theme-color branch.
                val hasBorder = params.borderWidth > 0
                if (view is BorderImageView) {
                    kotlin.run {
                        view.setShouldDrawBorder(!hasBorder)
                    }
                }
                // A null hierarchy or null roundingParams skips all rounding and border changes.
                val hierarchy = view.hierarchy as ImageHierarchy?
                val roundingParams = hierarchy?.roundingParams
                roundingParams?.let {
                    it.isRoundAsCircle = true
                    if (hasBorder) {
                        it.setBorderWidth(params.borderWidth.toFloat())
                        it.setBorderRadius(params.borderRadius.toFloat())
                        it.borderColor = params.borderColor
                    } else {
                        // Initialization runs before the theme attribute is resolved; an
                        // unresolved color becomes 0.
                        ServiceLocator5.instance.ensureInitialized()
                        val c = ThemeAttrResolver2.resolve(
                            R.attr.mt,
                            AppContext.getAppContext()
                        )
                        it.borderColor = c ?: 0
                    }
                }
            }
        }

        val completionListener = ModelLoadCompletionListener(
            shouldReport = shouldReport,
            startMs = startMs,
            owner = this,
            listener = listener,
            model = model,
            preloaded = preloaded
        )

        // With no model, the placeholder loads synchronously regardless of displayAsync and
        // outside runCatching, but still reports through the completion listener.
        if (model == null) {
            // No model — just set placeholder
            val finalRequest = ImageRequestFactory.fromResId(actualPlaceholder).apply {
                target = avatarView
            }
            finalRequest.loadSafelyWithCallback(completionListener)
        } else {
            // Model available — use AvatarImageView2 facade or a plain request
            run {
                // An AvatarImageView2 loads the URL list itself; this path sets no scene and makes
                // no host loader handoff.
                if (avatarView is AvatarImageView2) {
                    val finalAvatarView = avatarView
                    // The toggle decides whether ImageLoadConfig is applied through the request
                    // customizer.
                    if (AvatarFeatureToggle.isEnabled()) {
                        runCatching {
                            finalAvatarView.loadWithOptions(
                                ImageUrlList(model.urlList),
                                listener = completionListener,
                                requestCustomizer = { request -> ImageLoadConfig.applyTo(request) }
                            )
                        }
                    } else {
                        runCatching {
                            finalAvatarView.loadWithOptions(
                                ImageUrlList(model.urlList),
                                listener = completionListener
                            )
                        }
                    }
                } else {
                    val view2 = avatarView
                    val imageUrls = ImageUrlList(model.urlList)
                    val finalRequest = ImageRequestFactory.fromUrlList(imageUrls).apply {
                        target = view2
                        failureDrawable = IconDrawableBuilder().apply {
                            resId = actualPlaceholder
                        }.build((view2 as View).context)
                        // A placeholder drawable is set only for a positive placeholderRes, while
                        // the failure drawable is always built from actualPlaceholder.
                        if (placeholderRes > 0) {
                            placeholderDrawable = IconDrawableBuilder().apply {
                                resId = placeholderRes
                            }.build((view2 as View).context)
                        }
                        // A positive size overrides both dimensions; 0 leaves the request's own
                        // size.
                        if (size > 0) {
                            overrideWidth = size
                            overrideHeight = size
                        }
                        setScene(scene)
                    }
                    // Handed to the host loader before ImageLoadConfig is applied, the reverse of
                    // the order in loadAvatarImage.
                    DmAvatarLoaderHolder.loaderApi?.loadAvatar(finalRequest, null)
                    ImageLoadConfig.applyTo(finalRequest)
                    if (params.displayAsync) {
                        runCatching { finalRequest.loadAsyncSafelyWithCallback(completionListener) }
                    } else {
                        runCatching { finalRequest.loadSafelyWithCallback(completionListener) }
                    }
                }
            }
        }
    }
}
