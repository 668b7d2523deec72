/*
 * A UI component that builds a loading screen, chooses its presentation from the format model's
 * landingFormatType, and tracks load progress reported through events. onCreateView inflates and
 * binds the child views that LoadingFormatHelper2 later reads, so it must run before any helper
 * call. onEvent sets the progress flags and the terminal progressType and resizes the loading
 * layout, while applyContainerHeightRate sizes that layout from the ad's configured rate and posts
 * frameCallback to the choreographer. resetState removes that callback again and clears the flags.
 * The format model and the height rate are each computed once and cached.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.status.loading.TuxSpinner
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAppearModel
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.commercialize.model.IABLoadingFormatModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.web.service.IAdWebUtils
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONObject

class LoadingFormatView(
    model: AnoleComponentModel,
    adModel: AnoleAdModel,
    componentContext: ComponentContext2,
    context: Context,
    val listener: ProgressListener12?
) : AnoleComponentBase2(model, adModel, componentContext, context) {

    var progressFrame: FrameLayout? = null
    /**
     * Caches progressFrame's measured height for updateProgress; 0 means not yet measured.
     */
    var frameHeight: Int = 0
    /**
     * The covering container's latest computed height, kept once progress passes 98 or loading
     * finishes.
     */
    var progressBarHeight: Int = 0
    var progressBar: CircularProgressView? = null
    var coverImage: CoverImageView? = null
    var loadingLayout: LinearLayout? = null
    var fallbackLayout: FrameLayout? = null
    var screenshotView: SmartImageView? = null
    var progressContainer: RelativeLayout? = null
    var spinner: TuxSpinner? = null
    var progressText: TuxTextView? = null
    var progressValue: Float = 0f
    /**
     * Set by progress30 and progress50 events and cleared only by resetState.
     */
    var progress30Reached: Boolean = false
    var progress50Reached: Boolean = false
    /**
     * Turns true on the first terminal progress event; progressType below keeps only that first
     * terminal type.
     */
    var loadFinished: Boolean = false
    var progressType: String? = null
    /**
     * Evaluated once on first access; a null result is cached too, so later calls never retry.
     */
    private val formatModelLazy: IABLoadingFormatModel? by lazy { carryover() }
    /**
     * Read from the ad's client data key iabContainerHeightRate and cached; any missing step
     * yields 1, which LoadingFormatHelper2 treats as an unresized container.
     */
    val heightRateLazy: Float by lazy {
        val rateElement = adModel.clientData?.LJJIIJ("iabContainerHeightRate")
        val f = rateElement?.LJIIJ()
        f ?: 1f
    }
    /**
     * Posted in applyContainerHeightRate and removed in resetState.
     */
    val frameCallback: ProgressFrameCallback = ProgressFrameCallback(this)

    override fun onInit() {
        super.onInit()
    }

    override fun resetState() {
        super.resetState()
        // Removes any frame callback posted by applyContainerHeightRate before the progress state
        // is cleared.
        ViewUtils5.choreographer().removeFrameCallback(frameCallback)
        progressValue = 0f
        progress30Reached = false
        progress50Reached = false
        loadFinished = false
    }

    fun getFormatModel(): IABLoadingFormatModel? = formatModelLazy

    /**
     * Always reports ready, without checking the bound views.
     */
    override fun isReady(): Result7 = Result7(true, null)

    override fun onEvent(event: ComponentEvent2) {
        StringBuilderUtils.finish(
            StringBuilderUtils.newBuilder()
                .append("handleEvent ")
                .append(event)
        )
        if (event is AnchorRequestStatusEvent) {
            // Each lookup is wrapped so that a missing key, a wrong type or any exception gives
            // null and just skips that part; the rate is used only when it is stored as a Float.
            val rate = try {
                val obj = event.params.get("iab_loading_format_container_height_change")
                val params = obj as? JSONObject
                val rateObj = params?.get("rate")
                rateObj as? Float
            } catch (e: Exception) {
                null
            }

            val progressUpdate = try {
                val obj = event.params.get("iab_load_progress_update")
                val params = obj as? JSONObject
                val typeObj = params?.get("progressType")
                typeObj as? String
            } catch (e: Exception) {
                null
            }

            // progress30 and progress50 set their flags; the five terminal types mark loading
            // finished, which stops updateProgress shrinking the container and hides it; any other
            // string is ignored.
            if (progressUpdate != null) {
                when (progressUpdate) {
                    "progress30" -> {
                        progress30Reached = true
                    }
                    "progress50" -> {
                        progress50Reached = true
                    }
                    "html_loaded", "loadFinish", "progress75", "progress100", "loadFail" -> {
                        // Only the first terminal progress type is remembered
                        if (!loadFinished) {
                            progressType = progressUpdate
                        }
                        loadFinished = true
                    }
                }
            }

            if (rate != null) {
                val layout = loadingLayout
                if (layout != null) {
                    val lp = layout.layoutParams
                    if (lp != null) {
                        val baseHeight = animDuration?.height ?: 0
                        // For example, a base height of 800 and a rate of 0.5 give 400; the width
                        // is copied from animDuration as it is.
                        lp.height = (baseHeight * rate).toInt()
                        lp.width = animDuration?.width ?: 0
                        loadingLayout?.let { ViewUtils5.applyLayoutParams(it, lp) }
                    }
                }
            }
        }
    }

    /**
     * Reads the rate directly rather than through heightRateLazy; only a present rate other than 1
     * resizes loadingLayout, creating layout params when it has none and otherwise editing the
     * existing ones in place before reapplying them.
     */
    override fun applyContainerHeightRate(model: AnoleComponentAppearModel) {
        super.applyContainerHeightRate(model)

        val rateElement = adModel.clientData?.LJJIIJ("iabContainerHeightRate")
        val f = rateElement?.LJIIJ()
        if (f != null && f != 1f) {
            val layout = loadingLayout
            if (layout != null) {
                val lp = layout.layoutParams
                if (lp == null) {
                    loadingLayout?.let {
                        val newLp = ViewGroup.LayoutParams(
                            animDuration?.width ?: 0,
                            ((animDuration?.height ?: 0) * f).toInt()
                        )
                        ViewUtils5.applyLayoutParams(it, newLp)
                    }
                } else {
                    loadingLayout?.layoutParams?.let { newLp ->
                        newLp.width = animDuration?.width ?: 0
                        newLp.height = ((animDuration?.height ?: 0) * f).toInt()
                    }
                    loadingLayout?.let { ViewUtils5.applyLayoutParams(it, loadingLayout?.layoutParams) }
                }
            }
        }

        // Posted whether or not the layout was resized.
        ViewUtils5.choreographer().postFrameCallback(frameCallback)
    }

    override fun onLoadStatus(status: String) {
        super.onLoadStatus(status)
    }

    override fun setVisibilityListener(listener: (Boolean) -> Unit) {}

    override fun isOverlayEnabled(): Boolean = false

    /**
     * Inflates the layout and binds every child view LoadingFormatHelper2 uses; with no format
     * model it stops there, leaving the views as the layout defines them.
     */
    override fun onCreateView(parent: ViewGroup, callback: ComponentCallback) {
        super.onCreateView(parent, callback)

        val layoutInflater = ViewUtils5.layoutInflater(itemViewType)
        adWebBottomBarGoForward2 = ViewUtils5.inflate(R.layout.mn, layoutInflater, null)
        progressFrame = adWebBottomBarGoForward2?.findViewById(R.id.hlw)
        loadingLayout = adWebBottomBarGoForward2?.findViewById(R.id.jip)
        fallbackLayout = adWebBottomBarGoForward2?.findViewById(R.id.tct)
        screenshotView = adWebBottomBarGoForward2?.findViewById(R.id.tcs)
        spinner = adWebBottomBarGoForward2?.findViewById(R.id.tcu)
        progressContainer = adWebBottomBarGoForward2?.findViewById(R.id.tcv)
        progressBar = adWebBottomBarGoForward2?.findViewById(R.id.di5)
        coverImage = adWebBottomBarGoForward2?.findViewById(R.id.ji4)
        progressText = adWebBottomBarGoForward2?.findViewById(R.id.ril)

        if (getFormatModel() != null) {
            // The author avatar URL is the fallback icon for each format; any failure reading it
            // gives null, and the fallback then loads no image.
            val authorAvatar = try {
                adModel.clientData?.LJJIIJ("authorAvatar")?.LJIJ()
            } catch (e: Exception) {
                null
            }

            val formatType = getFormatModel()?.landingFormatType
            if (formatType != null) {
                // Types 4 and 5 load the screenshot or remote format only when heightRateLazy is
                // 1, types 7 and 8 load them regardless, 6 always shows the icon, and any other
                // value leaves the views as inflated.
                when (formatType) {
                    // Type 2 shows a packaged icon: it needs a non-empty icon config and a passing
                    // isSameUrlHost check, then tints the bar with the configured color and loads
                    // root + "/" + iconPath fit-centered into coverImage; otherwise the avatar
                    // icon is used.
                    2 -> {
                        loadingLayout?.let { ViewUtils5.setVisibility(0, it) }
                        fallbackLayout?.let { ViewUtils5.setVisibilityState(8, it) }

                        val iconConfig = getFormatModel()?.landingPageData?.icon
                        if (iconConfig != null && iconConfig.isNotEmpty()) {
                            val adWebUtils: IAdWebUtils = ServiceManager.get().getService(IAdWebUtils::class.java)
                            val adUA = ServiceManager.get().getService(IAdWebUtils::class.java).getDefaultUserAgent()
                            val channel = getFormatModel()?.geckoChannel?.let { ListUtils17.join(it) }
                            if (adWebUtils.isSameUrlHost(adUA, channel)) {
                                LoadingFormatHelper2.applyIconColor(this@LoadingFormatView, false)
                                val adWebUtils2: IAdWebUtils = ServiceManager.get().getService(IAdWebUtils::class.java)
                                val channelStr = ServiceManager.get().getService(IAdWebUtils::class.java).getDefaultUserAgent()
                                val channel2 = getFormatModel()?.geckoChannel?.let { ListUtils17.join(it) }
                                val realRoot = adWebUtils2.appendUrlParam(channelStr, channel2)
                                val fullPath = StringBuilderUtils.finish(
                                    StringBuilderUtils.newBuilder()
                                        .append(realRoot)
                                        .append('/')
                                        .append(getFormatModel()?.landingPageData?.iconPath)
                                )
                                val request = ImageRequestFactory4.createLocalRequest(LocalFile(fullPath))
                                request.target = coverImage
                                val builder = ImageRequestBuilder3()
                                builder.flagA = true
                                request.processor = CircleOptions2(builder)
                                request.requestListener = ImageScaleType.FIT_CENTER
                                ViewUtils5.loadImage(request)
                            } else {
                                LoadingFormatHelper2.loadFormatIcon(this@LoadingFormatView, authorAvatar)
                            }
                        } else {
                            LoadingFormatHelper2.loadFormatIcon(this@LoadingFormatView, authorAvatar)
                        }
                    }
                    4 -> LoadingFormatHelper2.loadScreenshot(this@LoadingFormatView, authorAvatar, shouldLoadScreenshot = false)
                    5 -> LoadingFormatHelper2.loadRemoteFormat(this@LoadingFormatView, authorAvatar, shouldLoadRemote = false)
                    6 -> LoadingFormatHelper2.loadFormatIcon(this@LoadingFormatView, authorAvatar)
                    7 -> LoadingFormatHelper2.loadScreenshot(this@LoadingFormatView, authorAvatar, shouldLoadScreenshot = true)
                    8 -> LoadingFormatHelper2.loadRemoteFormat(this@LoadingFormatView, authorAvatar, shouldLoadRemote = true)
                }
            }
        }
    }
}
