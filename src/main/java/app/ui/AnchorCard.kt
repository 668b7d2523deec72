package app.ui

import android.os.SystemClock
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.api.IAnchorBusinessApi
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONObject
import org.json.JSONTokener

class AnchorCard : AnchorInfo {

    /**
     * The business service is looked up on the first `getBusinessApi` call, and that same instance
     * is reused afterwards.
     */
    @JvmField
    val businessApiLazy = kotlin.lazy {
        ServiceManager.get().getService(IAnchorBusinessApi::class.java)
    }
    @JvmField
    var aweme: Aweme? = null
    @JvmField
    var commonStruct: AnchorCommonStruct? = null
    @JvmField
    var enterFrom: String? = null

    /**
     * The keyword is split on "|", so "A|B" gives title "A" and subtitle "B". A keyword with no
     * "|" gives the whole keyword for both. A null struct or keyword gives null.
     */
    override fun getTitle(): String? = commonStruct?.keyword?.split("|")?.firstOrNull()
    override fun getSubTitle(): String? = commonStruct?.keyword?.split("|")?.lastOrNull()
    override fun getIconRes(): Int = R.raw.icon_capcut
    override fun getAnchorKind(): AnchorParams = AnchorLogHelper.getMainAnchorLog(this)

    override fun getAweme(): Aweme? = aweme

    override fun getIconUrl(): UrlModel? = commonStruct?.icon

    override fun getCommonStruct(): AnchorCommonStruct? = commonStruct

    /**
     * This card has no anchor id of its own. The struct's id is used in the launch extras instead.
     */
    override fun getAnchorId(): String? = null

    override fun bind(
        pos: Int,
        commonStruct: AnchorCommonStruct,
        aweme: Aweme?,
        eventType: String?
    ): Boolean {
        this.enterFrom = eventType
        this.aweme = aweme
        this.commonStruct = commonStruct

        // The fields are stored even when this returns false. The result is true only for the two
        // anchor type constants checked here.
        return commonStruct.type == AnchorType.VIA_MAKER.TYPE || commonStruct.type == AnchorType.CAPCUT.TYPE
    }

    fun getBusinessApi(): IAnchorBusinessApi = businessApiLazy.value

    override fun fillLogParams(builder: ParamsBuilder?) {
        AnchorLogHelper.fillLog(this, enterFrom, this.aweme, builder)
    }

    override fun fillExtraParams(builder: ParamsBuilder) {
        AnchorLogHelper.fillExtra(this, enterFrom, this.aweme, builder)

        // The preload runs on an IO-dispatcher scope and is not awaited, so the page opening below
        // does not wait for it.
        if (this.getBusinessApi().shouldPreload()) {
            CoroutineLauncher.launch(
                CoroutineScopeFactory.createScope(CoroutineDispatchers.ioDispatcher),
                null,
                null,
                PreloadVideoTaskCoroutine(0L, this, 2, null),
                3
            )
        }

        commonStruct?.let { struct ->
            var schema = struct.schema

            // A null schema skips this block. The block below then turns the null into "", which
            // is what the template step and the launch receive.
            if (schema != null) {
                val uriBuilder = UriProtector.parse(schema).buildUpon()

                // Each flag from the business API adds its parameter only when enabled. With no
                // flags set, the schema keeps only its own parameters here.
                if (this.getBusinessApi().isThreadStrategy()) {
                    uriBuilder.appendQueryParameter("thread_strategy", "2")
                }
                if (this.getBusinessApi().hasVideoLevel()) {
                    uriBuilder.appendQueryParameter(
                        "video_level",
                        this.getBusinessApi().getVideoLevel().toString()
                    )
                }
                val resolution = this.getBusinessApi().getVideoResolution()
                if (resolution != null) {
                    uriBuilder.appendQueryParameter("video_resolution", resolution)
                }
                schema = uriBuilder.toString()
            }

            // 补充URL参数
            schema = schema?.let { curSchema ->
                val curAweme = aweme
                // `entrance_from` is always appended. It becomes an empty value when `enterFrom`
                // is null.
                val urlWithParams = UriProtector.parse(curSchema).buildUpon()
                    .appendQueryParameter("entrance_from", enterFrom.orEmpty())
                if (curAweme != null) {
                    // `music_copyright` is added only when template info exists and matches the
                    // policy.
                    if (curAweme.ccTemplateInfo != null && curAweme.ccTemplateInfo.isMatchThePolicy) {
                        urlWithParams.appendQueryParameter(
                            "music_copyright",
                            curAweme.ccTemplateInfo.musicCopyrightStr
                        )
                    }
                }
                urlWithParams.build().toString()
            } ?: ""

            // 模板锚点把模板类型和 id 写入 server_common_log
            if (struct.isCCTemplate) {
                val uri = UriProtector.parse(schema)
                // If the parameter is missing or is not valid JSON, the schema stays unchanged. An
                // exception also leaves it unchanged, through `getOrElse`. For example,
                // `server_common_log={"a":1}` becomes
                // `{"a":1,"tt_template_type":…,"tt_template_id":…}` with the template values
                // filled in.
                schema = Result.runCatching {
                    UriProtector.getQueryParameter(uri, "server_common_log")
                        ?.let { JSONObject(it) }
                        ?.apply {
                            this.put("tt_template_type", struct.subType())
                            this.put("tt_template_id", struct.id)
                        }
                        ?.let { serverCommonLogJsonObj ->
                            uri.replaceParameterForValue(
                                paramName = "server_common_log",
                                paramValue = serverCommonLogJsonObj.toJsonString()
                            )
                        }
                        ?.toString()
                        ?: schema
                }.getOrElse { schema }
            }

            // 提取CC落地页
            val ccLandingPage = Result.runCatching {
                aweme?.run {
                    // Returns "" from the whole `runCatching` when the video has no anchors. Only
                    // the first anchor's extra is examined.
                    if (this.anchors.isNullOrEmpty()) return@runCatching ""
                    val extra = this.anchors[0]?.extra
                    // The extra is read only when it parses as a JSON object. A missing key makes
                    // `optString` return "".
                    if (extra != null && extra.isNotBlank() && JSONTokener(extra).nextValue() is JSONObject) {
                        JSONObject(extra).optString("cc_landing_page")
                    } else {
                        ""
                    }
                } ?: ""
            }.getOrDefault("")

            // 内部支持拉起Spark
            if (this.getBusinessApi().shouldUseSpark() || ccLandingPage.isNotEmpty()) {
                // A non-empty landing page forces this Spark path even when the business API does
                // not ask for it.
                val eventsMap = mapOf("cc_landing_page" to ccLandingPage)
                val sparkContext = SparkContext().apply {
                    LJJLIIIJL(schema)
                    LJJLI(eventsMap)
                    LJJLIIIIJ(SparkPageCallback(this@AnchorCard, 7))
                    val gson = GsonProviderHolder.get().gson
                    LJJJLL(
                        "anchor_event_map",
                        GsonProtectorUtils.toJson(gson, buildEventMap(AnchorEventHolder.params))
                    )
                    LJJJLL("author_id", this@AnchorCard.aweme?.authorUid ?: "")
                    LJJJLL("group_id", this@AnchorCard.aweme?.aid ?: "")
                    LJJJLL("anchor_id", this@AnchorCard.commonStruct?.id ?: "")
                    LJJJLL("enter_from", this@AnchorCard.enterFrom.orEmpty())
                    LJJJLL("from_group_id", this@AnchorCard.aweme?.aid ?: "")
                    LJJJLL("previous_page", this@AnchorCard.enterFrom.orEmpty())
                    LJJJLL("detail_aweme_from", this@AnchorCard.enterFrom.orEmpty())
                    LJJJLL("jump_capcut_params", buildCapcutParams())
                    LJJJLL("anchor_subtype", this@AnchorCard.commonStruct?.subType() ?: "")
                    // The click time is passed as a string here. The router path passes the raw
                    // `Long`.
                    LJJJLL("anchor_click_time", SystemClock.elapsedRealtime().toString())
                }
                SparkLauncher(AppContextHolder.getAppContext(), sparkContext).launch()
            } else {
                // This is the fallback path: the app's router opens the schema, and the same
                // extras are attached as route parameters.
                val route = SmartRouter.buildRoute(AppContextHolder.getAppContext(), schema)
                @Suppress("UNCHECKED_CAST")
                route.withParam("anchor_event_map", buildEventMap(builder) as HashMap<String, String>)
                route.withParam("author_id", this.aweme?.authorUid ?: "")
                route.withParam("group_id", this.aweme?.aid ?: "")
                route.withParam("anchor_id", struct.id)
                route.withParam("enter_from", this.enterFrom)
                route.withParam("from_group_id", this.aweme?.aid ?: "")
                route.withParam("previous_page", this.enterFrom)
                route.withParam("detail_aweme_from", this.enterFrom)
                route.withParam("jump_capcut_params", buildCapcutParams())
                route.withParam("anchor_subtype", this.commonStruct?.subType() ?: "")
                route.withParam("anchor_click_time", SystemClock.elapsedRealtime())
                route.open()
            }
        }
    }

    /**
     * Writes four entries into the given builder and returns the builder's own params map. The
     * caller's builder is therefore changed by this call.
     */
    fun buildEventMap(builder: ParamsBuilder): Map<String, String> {
        builder.putSanitized("enter_from", enterFrom)
        builder.putSanitized("author_id", aweme?.authorUid ?: "")
        builder.putSanitized("group_id", aweme?.aid ?: "")
        builder.putSanitized("music_id", AnchorLogUtils.getMusicId(aweme))
        return builder.params
    }

    /**
     * The copy shares the same `aweme` and `commonStruct` references with the original, and only
     * `enterFrom` is a value copy.
     */
    override fun cloneAnchor(): AnchorInfo = AnchorCard().apply {
        this.enterFrom = this@AnchorCard.enterFrom
        this.aweme = this@AnchorCard.aweme
        this.commonStruct = this@AnchorCard.commonStruct
    }

    companion object {
        @JvmStatic
        fun buildCapcutParams(): String = JsonObject().apply {
            CommonParamsHolder.getCommonParams().forEach { (k, v) -> this.addProperty(k, v) }
        }.let(JsonUtils::toJson)
    }
}
