/*
 * Shows an anchor's icon and title and, when asked for anchor data, opens the anchor's schema
 * either in a Spark container or through SmartRouter. showAnchor stores the anchor and page
 * context that requestAnchorData, sendEvent and fillEventMap all read, so calling those first
 * leaves them working on null state. Show tracking runs on coroutines launched through the view's
 * lifecycle owner, with an optional delay. sendEvent also starts a job on its own scope,
 * cancelling the previous one. fillEventMap writes page and video identifiers into a ParamsBuilder
 * that becomes the route's event map.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import android.view.View
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.bytedance.tux.input.TuxTextView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.api.IAnchorBusinessApi
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.json.JSONTokener

class AnchorCardView2 @JvmOverloads constructor(context: Context) : ProgressFrameLayout(context) {
    private val scope = CoroutineScopeFactory2.createScope()
    private var anchor: AnchorCommonStruct? = null
    private var pageContext: MusicPageContext? = null
    /**
     * Created on first use; getAnchorBusinessApi is the only reader.
     */
    private val anchorApi: IAnchorBusinessApi by LazyFactory2.createLazy {
        AnchorApiProvider.get()
    }
    /**
     * Only the latest sendEvent job is kept; each call cancels the previous one, so at most one of
     * these jobs is active.
     */
    private var eventJob: Job? = null

    private val icon: SmartImageView
    private val container: View
    private val titleView: TuxTextView?
    private val subtitleView: TuxTextView
    private val arrowView: View

    /**
     * The layout is inflated into this view before the lookups; titleView is nullable, so the
     * layout may lack that id.
     */
    init {
        inflateLayout(R.layout.b5v, layoutInflaterOf(context), this)
        icon = findViewById(R.id.atm)
        container = findViewById(R.id.lpg)
        titleView = findViewById(R.id.ats)
        subtitleView = findViewById(R.id.atf)
        arrowView = findViewById(R.id.ato)
    }

    /**
     * Reads the first anchor of the current video, which may differ from this.anchor. Extra
     * {"cc_landing_page":"p"} gives "p"; extra "[1]" is not a JSON object and gives "". A missing
     * key, no anchors or any thrown exception also gives "".
     */
    private fun getCCLandingPageInfo(): String {
        runCatching {
            val anchors = pageContext?.aweme?.anchors
            // Because runCatching is inline, this return leaves the whole function, not just the
            // lambda.
            if (anchors.isNullOrEmpty()) return ""
            val extra = pageContext?.aweme?.anchors?.get(0)?.extra
            if (!extra.isNullOrBlank() && JSONTokener(extra).nextValue() is JSONObject) {
                return JSONObject(extra).optString("cc_landing_page")
            }
        }
        return ""
    }

    /**
     * Each holder entry becomes a string property of one JSON object; an empty holder yields "{}".
     */
    private fun getJumpCapCutParams(): String {
        val params = JsonObject()
        CapCutParamsHolder.getParams().entries.forEach { params.addProperty(it.key, it.value) }
        return JsonElementUtils.toJsonString(params)
    }

    override fun showAnchor(
        anchor: AnchorCommonStruct,
        metaData: MusicPageContext,
        index: Int,
        onShow: () -> Unit
    ) {
        this.anchor = anchor
        this.pageContext = metaData

        anchor.icon?.let { url ->
            val request = ImageRequestFactory4.fromModel(url.buildImageUrl())
            request.target = icon
            loadImage(request)
        }

        anchor.keyword?.let {
            // Turns separators into middle dots, so "A|B" becomes "A·B"; a null keyword leaves the
            // title as it was.
            titleView?.text = it.replace("|", "·")
        }

        // The background is applied only after loading finishes and only while the switch is not
        // disabled.
        if (!metaData.isLoading && !AnchorBackgroundSwitch.isDisabled()) {
            val alpha = AnchorBackgroundHelper.defaultAlpha
            AnchorBackgroundHelper.applyBackground(arrowView)
        }
    }

    override fun requestAnchorData(paramsBuilder: ParamsBuilder, onFinish: (Boolean) -> Unit) {
        if (getAnchorBusinessApi().isEnableInstantTrack()) {
            // Timing 2 with no delay tracks the show right away when instant tracking is on.
            trackWithDelay(2, 0L)
        }

        // Nothing happens without an anchor set by showAnchor. The schema gains thread_strategy,
        // video_level and video_resolution from API flags, then entrance_from from the session id.
        anchor?.let { anchor ->
            // Apply thread strategy, video level, and resolution parameters
            val uri = anchor.schema?.let { schema ->
                val builder = UriProtector.parse(schema).buildUpon()

                // Add thread_strategy=2 if enabled
                if (getAnchorBusinessApi().isThreadStrategyEnabled()) {
                    builder.appendQueryParameter("thread_strategy", "2")
                }

                // Add video_level if enabled
                if (getAnchorBusinessApi().isVideoLevelEnabled()) {
                    val videoLevel = getAnchorBusinessApi().getVideoLevel()
                    builder.appendQueryParameter("video_level", videoLevel.toString())
                }

                // Add video_resolution if set
                val videoResolution = getAnchorBusinessApi().getVideoResolution()
                if (videoResolution != null) {
                    builder.appendQueryParameter("video_resolution", videoResolution)
                }

                builder.toString()
            }

            var cleanSchema = uri?.let { schemaWithParams ->
                val aweme = pageContext?.aweme
                val musicParams = UriProtector.parse(schemaWithParams).buildUpon()
                    .appendQueryParameter("entrance_from", pageContext?.sessionId ?: "")

                aweme?.ccTemplateInfo?.let {
                    if (it.isMatchThePolicy) {
                        musicParams.appendQueryParameter("music_copyright", it.musicCopyrightStr)
                    }
                }
                musicParams.build().toString()
            } ?: ""
            // Same template handling as openRoute: the server_common_log JSON gets
            // tt_template_type and tt_template_id, and failures are swallowed.
            if (anchor.isCCTemplate) {
                val ccUri = UriProtector.parse(cleanSchema)
                runCatching {
                    val commonLog = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                        ccUri,
                        "server_common_log"
                    )
                    commonLog?.run {
                        val jo = JSONObject(commonLog).put("tt_template_type", anchor.subType())
                            .put("tt_template_id", anchor.id)
                        val jsonStr = ccUri.replaceParam("server_common_log", jo.toJsonString())
                        cleanSchema = jsonStr.toString()
                    }
                }
            }

            val cc_landing_page = getCCLandingPageInfo()
            // A non-empty landing page forces the Spark path even when isCapCutSpark is false.
            if (getAnchorBusinessApi().isCapCutSpark() || cc_landing_page.isNotEmpty()) {
                // open spark
                val spk_setting = mapOf("cc_landing_page" to cc_landing_page)
                val launcher = SparkContext().apply {
                    LJJLIIIJL(cleanSchema)
                    LJJLI(spk_setting)
                    LJJLIIIIJ(SparkLifecycleDispatcher(this@AnchorCardView2, 0))
                    val gson: Gson = GsonHolder.getInstance().gson
                    LJJJLL(
                        "anchor_event_map",
                        GsonProtectorUtils.toJson(gson, fillEventMap(AnchorEventParams.params))
                    )
                    LJJJLL(
                        "author_id",
                        pageContext?.aweme?.authorUid ?: ""
                    )
                    LJJJLL(
                        "group_id",
                        pageContext?.aweme?.aid ?: ""
                    )
                    LJJJLL(
                        "anchor_id",
                        anchor?.id ?: ""
                    )
                    LJJJLL(
                        "enter_from",
                        pageContext?.sessionId ?: ""
                    )
                    LJJJLL(
                        "from_group_id",
                        pageContext?.aweme?.aid ?: ""
                    )
                    LJJJLL(
                        "previous_page",
                        pageContext?.sessionId ?: ""
                    )
                    LJJJLL(
                        "detail_aweme_from",
                        pageContext?.sessionId ?: ""
                    )
                    LJJJLL(
                        "jump_capcut_params",
                        getJumpCapCutParams()
                    )
                    LJJJLL(
                        "anchor_subtype",
                        anchor?.subType() ?: ""
                    )
                    LJJJLL(
                        "anchor_click_time",
                        SystemClock.elapsedRealtime().toString()
                    )
                }
                SparkLauncher2(context, launcher).launch()
            } else {
                // The router path builds the event map from paramsBuilder and passes the click
                // time as a Long.
                val smartRoute = SmartRouter.buildRoute(context, cleanSchema).apply {
                    withParam(
                        "anchor_event_map",
                        fillEventMap(paramsBuilder) as HashMap<String, String>
                    )
                    withParam(
                        "author_id",
                        pageContext?.aweme?.authorUid ?: ""
                    )
                    withParam(
                        "group_id",
                        pageContext?.aweme?.aid ?: ""
                    )
                    withParam(
                        "anchor_id",
                        anchor?.id
                    )
                    withParam(
                        "enter_from",
                        pageContext?.sessionId ?: ""
                    )
                    withParam(
                        "from_group_id",
                        pageContext?.aweme?.aid ?: ""
                    )
                    withParam(
                        "previous_page",
                        pageContext?.sessionId
                    )
                    withParam(
                        "detail_aweme_from",
                        pageContext?.sessionId
                    )
                    withParam(
                        "jump_capcut_params",
                        getJumpCapCutParams()
                    )
                    withParam(
                        "anchor_subtype",
                        anchor?.subType() ?: ""
                    )
                    withParam(
                        "anchor_click_time",
                        SystemClock.elapsedRealtime()
                    )
                }

                smartRoute.open()
            }
        }
    }

    /**
     * With delayed tracking on, timing 1 is reported after 1000 ms. The launched job notifies
     * pageDataProvider only when the anchor has an id. The schema is then opened through the API,
     * and the method always returns true.
     */
    override fun sendEvent(paramsBuilder: ParamsBuilder): Boolean {
        if (getAnchorBusinessApi().isEnableTrackDelay()) {
            trackWithDelay(1, 1000L)
        }

        eventJob?.cancel()
        eventJob = scope.launch {
            val anchorId = anchor?.id
            if (anchorId != null) {
                pageContext?.pageDataProvider?.onAnchorShow(this@AnchorCardView2)
            }
        }

        getAnchorBusinessApi().openSchema(context, anchor?.schema)
        return true
    }

    /**
     * Mutates the given builder and returns its paramsMap. With no video, author_id and group_id
     * are put as "".
     */
    fun fillEventMap(paramsBuilder: ParamsBuilder): Map<String, String> {
        val enterFrom = pageContext?.sessionId
        val aweme = pageContext?.aweme
        paramsBuilder.putSanitized("enter_from", enterFrom)
        paramsBuilder.putSanitized("author_id", aweme?.authorUid ?: "")
        paramsBuilder.putSanitized("group_id", aweme?.aid ?: "")
        paramsBuilder.putSanitized("music_id", AwemeIdUtils.getMusicId(aweme))

        return paramsBuilder.paramsMap
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onReset() {
    }

    /**
     * Does nothing if the view has no lifecycle owner. The empty handler swallows every exception.
     * The anchor id is read after the delay, so it reflects the anchor at that moment, or "" when
     * there is none.
     */
    fun trackWithDelay(timing: Int, delayMillis: Long) {
        LifecycleUtils2.getLifecycleOwner(this)?.run {
            LifecycleUtils2.launchInLifecycle(
                this,
                CoroutineDispatchers.defaultDispatcher + CoroutineExceptionHandler { _, _ -> }
            ) {
                if (delayMillis > 0) {
                    delay(delayMillis)
                }

                getAnchorBusinessApi().trackAnchorShow(timing, anchor?.id ?: "")
            }
        }
    }

    fun getAnchorBusinessApi(): IAnchorBusinessApi = anchorApi
}
