/*
 * Drives the loading screen held by a LoadingFormatView: it picks between a cover icon, a local
 * screenshot and a remote format, tints the circular progress bar, and shrinks the covering
 * progress container as load progress arrives. The methods keep no state of their own and only
 * read or write the view's fields, so LoadingFormatView.onCreateView must bind the child views
 * before any of them runs. The screenshot and remote loaders fall back to loadFormatIcon unless
 * their format is forced or heightRateLazy is exactly 1.
 */
package app.ui

import Y.ARunnableS101S0100000_16
import Y.ARunnableS19S1100000_16
import android.graphics.Color
import android.text.TextUtils
import android.view.ViewGroup
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.web.service.IAdWebUtils
import com.ss.android.ugc.tiktok.lite.R

object LoadingFormatHelper2 {

    /**
     * Shows the loading layout and hides the fallback (0 and 8 are Android's VISIBLE and GONE
     * codes), resets the bar to the theme color, then loads iconUrl fit-centered into coverImage;
     * a null or empty URL leaves the cover image untouched.
     */
    fun loadFormatIcon(view: LoadingFormatView, iconUrl: String?) {
        view.loadingLayout?.let { ViewUtils5.setVisibility(0, it) }
        view.fallbackLayout?.let { ViewUtils5.setVisibilityState(8, it) }
        applyIconColor(view, isColorEmpty = true)

        if (StringParser.isNotEmpty(iconUrl)) {
            val request = ImageRequestFactory4.createUrlRequest(iconUrl)
            request.target = view.coverImage
            val builder = ImageRequestBuilder3()
            builder.flagA = true
            request.processor = builder.build()
            request.requestListener = ImageScaleType.FIT_CENTER
            ViewUtils5.loadImage(request)
        }
    }

    /**
     * The configured iconColor, such as "#FF3B5C", is used only when isColorEmpty is false and the
     * string is non-empty; otherwise, or when Color.parseColor throws on it, the color resolved
     * from theme attribute R.attr.z_ is applied. A missing progressBar or context makes the call
     * do nothing.
     */
    fun applyIconColor(view: LoadingFormatView, isColorEmpty: Boolean) {
        val hasColorConfig = !isColorEmpty &&
            !view.getFormatModel()?.landingPageData?.iconColor.isNullOrEmpty()

        if (hasColorConfig) {
            try {
                val colorStr = view.getFormatModel()?.landingPageData?.iconColor
                if (colorStr != null) {
                    view.progressBar?.setAboveColor(Color.parseColor(colorStr))
                }
            } catch (e: Exception) {
                // Invalid color string: fall back to the theme color
                val attrColor = view.progressBar?.context?.let {
                    ThemeAttrResolver2.resolveAttrColor(R.attr.z_, it)
                }
                if (attrColor != null) {
                    view.progressBar?.setAboveColor(attrColor)
                }
            }
        } else {
            val attrColor = view.progressBar?.context?.let {
                ThemeAttrResolver2.resolveAttrColor(R.attr.z_, it)
            }
            if (attrColor != null) {
                view.progressBar?.setAboveColor(attrColor)
            }
        }
    }

    /**
     * Swaps to the fallback layout and reports format availability, then joins the remote CDN
     * setting (or its built-in default) with loadingFormatCdn and hands the URL to an
     * ExitResultCallback.
     */
    fun loadRemoteFormat(view: LoadingFormatView, iconUrl: String?, shouldLoadRemote: Boolean) {
        view.loadingLayout?.let { ViewUtils5.setVisibility(8, it) }
        view.fallbackLayout?.let { ViewUtils5.setVisibilityState(0, it) }
        reportFormatAvailability(view)

        val rate: Float = view.heightRateLazy
        // With a rate of 0.5 and shouldLoadRemote false this returns to the icon; a rate of 1, the
        // default when none is configured, goes on to the remote load.
        if (!shouldLoadRemote && rate != 1f) {
            loadFormatIcon(view, iconUrl)
            return
        }

        val builder = StringBuilderUtils.newBuilder()
        SettingsManager.LIZLLL()
        val baseUrl = builder.append(
            SettingsManager.LJI(
                "iab_loading_format_cdn_config",
                "https://cdn.example/obj/thrid-ladning-page/"
            )
        ).apply {
            // A missing model, landing data or CDN path appends nothing, leaving only the base
            // prefix.
            append(view.getFormatModel()?.landingPageData?.let { it.loadingFormatCdn ?: "" } ?: "")
        }
        val url = StringBuilderUtils.finish(baseUrl)
        val loadComplete = ExitResultCallback(view, url, iconUrl)

        // An empty URL posts the callback's task through ImageLoader14 instead of running it on
        // the background executor.
        if (TextUtils.isEmpty(url)) {
            ImageLoader14.postTask(ARunnableS101S0100000_16(loadComplete, 103))
        } else {
            val task = ARunnableS19S1100000_16(loadComplete, url, 9)
            ExecutorHolder11.executor().execute(task)
        }
    }

    /**
     * Same swap, report and rate gate as loadRemoteFormat, then it needs a non-empty
     * loadingFormatCdn and a passing isSameUrlHost check on the default user agent and the joined
     * gecko channel to load root + "/screenshot.jpeg" center-cropped into screenshotView;
     * otherwise it shows the icon.
     */
    fun loadScreenshot(view: LoadingFormatView, iconUrl: String?, shouldLoadScreenshot: Boolean) {
        view.loadingLayout?.let { ViewUtils5.setVisibility(8, it) }
        view.fallbackLayout?.let { ViewUtils5.setVisibilityState(0, it) }
        reportFormatAvailability(view)

        val rate: Float = view.heightRateLazy
        if (!shouldLoadScreenshot && rate != 1f) {
            loadFormatIcon(view, iconUrl)
            return
        }

        val config = view.getFormatModel()?.landingPageData?.loadingFormatCdn
        if (config == null || config.isEmpty()) {
            loadFormatIcon(view, iconUrl)
            return
        }

        val adWebUtils: IAdWebUtils = ServiceManager.get().getService(IAdWebUtils::class.java)
        val adUA = ServiceManager.get().getService(IAdWebUtils::class.java).getDefaultUserAgent()
        val channel = view.getFormatModel()?.geckoChannel?.let { ListUtils17.join(it) }

        if (adWebUtils.isSameUrlHost(adUA, channel)) {
            val adWebUtils2: IAdWebUtils = ServiceManager.get().getService(IAdWebUtils::class.java)
            val channelStr = ServiceManager.get().getService(IAdWebUtils::class.java).getDefaultUserAgent()
            val channel2 = view.getFormatModel()?.geckoChannel?.let { ListUtils17.join(it) }
            val realRoot = adWebUtils2.appendUrlParam(channelStr, channel2)
            val fullPath = StringBuilderUtils.finish(
                StringBuilderUtils.newBuilder().append(realRoot).append("/screenshot.jpeg")
            )
            val request = ImageRequestFactory4.createLocalRequest(LocalFile(fullPath))
            request.target = view.screenshotView
            val builder = ImageRequestBuilder3()
            builder.flagA = false
            request.processor = CircleOptions2(builder)
            request.requestListener = ImageScaleType.CENTER_CROP
            ViewUtils5.loadImage(request)
        } else {
            loadFormatIcon(view, iconUrl)
        }
    }

    fun updateProgress(view: LoadingFormatView, progress: Float) {
        // Values above 100 display as 100 and others are truncated, so 57.9 shows 57, while the
        // bar receives the raw float.
        val progressInt = if (progress > 100f) 100 else progress.toInt()
        view.progressBar?.setProgress(progress)
        view.progressText?.setText(view.progressText?.context?.getString(R.string.kkm, progressInt))

        // frameHeight is measured once; if progressFrame is absent or not yet laid out it stays 0
        // and is retried on the next call.
        if (view.frameHeight == 0) {
            view.frameHeight = view.progressFrame?.height ?: 0
            val spinnerLayoutParams = view.spinner?.let { it.layoutParams }
            if (spinnerLayoutParams is ViewGroup.MarginLayoutParams) {
                // The spinner is centred in the bottom 21.6% of the frame: a 1000 px frame gives
                // 216, and with a 72 px spinner the bottom margin is (216 - 72) / 2 = 72.
                val totalHeight = view.frameHeight * 0.216
                val spinnerSize = DimensionConverter2.dpToPx(24f, view.itemViewType)
                spinnerLayoutParams.bottomMargin = ((totalHeight - spinnerSize) / 2).toInt()
            }
        }

        // The covering container shrinks with progress until loading finishes
        if (progress <= 98f && !view.loadFinished) {
            // Height falls linearly from the full frame at progress 0 to 21.6% at 98: frameHeight
            // 1000 and progress 50 give (100 - 40) * 1000 / 100 = 600. Past 98 or after a finish
            // event the last value is kept.
            view.progressBarHeight = ((100.0 - progress * 0.8) * view.frameHeight / 100.0).toInt()
        }

        view.progressContainer?.let { container ->
            container.layoutParams?.let { lp ->
                lp.height = view.progressBarHeight
                lp.width = view.animDuration?.width ?: 0
                view.progressContainer?.let { ViewUtils5.applyContainerLayoutParams(it, container.layoutParams) }
            }
        }

        if (view.loadFinished) {
            view.progressContainer?.let { ViewUtils5.setVisibilityOf(it, 8) }
        }

        // Past 98 and before a finish event, the listener is notified on every call and the
        // spinner is shown; onStart fires only if the spinner really became visible.
        if (progress > 98f && !view.loadFinished) {
            view.listener?.onProgressComplete()
            view.spinner?.let { ViewUtils5.setSpinnerVisibility(it, 0) }
            if (view.spinner?.getVisibility() == 0) {
                view.listener?.onStart()
            }
        } else {
            view.spinner?.let { ViewUtils5.setSpinnerVisibility(it, 8) }
        }
    }

    /**
     * Reports 1 only when loadingFormatCdn is a non-empty string, and 0 in every other case,
     * including a missing model.
     */
    fun reportFormatAvailability(view: LoadingFormatView) {
        val hasFormat = view.getFormatModel()?.landingPageData?.loadingFormatCdn?.let {
            StringParser.isNotEmpty(it)
        } ?: false

        if (hasFormat) {
            view.listener?.onFormatAvailable(1)
        } else {
            view.listener?.onFormatAvailable(0)
        }
    }
}
