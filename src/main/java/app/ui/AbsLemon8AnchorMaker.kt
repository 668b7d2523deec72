/*
 * Decides what an anchor does when shown and clicked, based on its schema URI and its JSON extra,
 * and attaches tracking parameters along the way. The show, collect, bind and create-view hooks
 * all write into a shared ParamsBuilder, adding the anchor-type tag that computeAnchorType caches
 * in anchorTypeTag. isSchemaLynx and getGeckoChannels read the extra JSON and choose the path.
 * That path is a resource preload plus either a Lynx landing page or a store intent carrying
 * attribution data, or otherwise a routed page. On the routed path the instance registers with
 * EventBus, so that onWebViewFinish can later report stay time using lastParams and then
 * unregister.
 */
package app.ui

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.router.SmartRouter
import com.bytedance.router.monitor.RouterPageMonitor
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.api.ISandboxService
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.lemon8.Lemon8AnchorHelper
import com.ss.android.ugc.aweme.lemon8.Lemon8CampaignDeeplink

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The opt-in is needed for typeOf<T>().javaType, which the JSON readers below use when the
 * kotlinTypeOfEnable config flag is on.
 */
@OptIn(ExperimentalStdlibApi::class)
abstract class AbsLemon8AnchorMaker : AnchorBaseDelegate() {
    /**
     * Set by onShow. bindView reads it so that the preload task is not posted again when onShow
     * already posted it.
     */
    var onShowCalled = false
    /**
     * Holds the builder from the most recent bindView. onWebViewFinish copies its params into the
     * multi-anchor stay-time event, or an empty map when no bind happened.
     */
    var lastParams: ParamsBuilder? = null
    /**
     * Gates reportShowToAf in onShow and createView; this class reads it but never assigns it.
     */
    var shown = false
    /**
     * Null means either not yet computed or not applicable. computeAnchorType fills it at most
     * once, and putAnchorType writes it only when it is non-empty.
     */
    var anchorTypeTag: String? = null
    /**
     * The subtype passes through as null when no anchor is selected.
     */
    override fun createModel(): AnchorParams5 {
        return LemonAnchorParams(
            context = context,
            anchorSubType = anchor?.subType()
        )
    }

    /**
     * When the experiment helper is off, params are filled here. computeAnchorType must run before
     * putAnchorType, or the first show event would lack the tag.
     */
    override fun onShow(paramsBuilder: ParamsBuilder) {
        if (!AnchorExpHelper.isEnabled()) {
            AnchorParamFiller.fill(paramsBuilder, anchor)
            computeAnchorType()
            putAnchorType(paramsBuilder)
        }
        onShowCalled = true
        // Preloading happens only when the extra marks the schema as Lynx and lists at least one
        // gecko channel.
        if (isSchemaLynx()) {
            Task6.post(
                PreloadResourcesTask(
                    this@AbsLemon8AnchorMaker, GeckoUpdateListener()
                )
            )
        }
        // The show report runs as a fire-and-forget coroutine on the main dispatcher; super.onShow
        // does not wait for it.
        if (!shown) {
            CoroutineScope(Dispatchers.Main).launch {
                reportShowToAf()
            }
        }
        super.onShow(paramsBuilder)
    }

    /**
     * Unlike onShow, this does not call computeAnchorType, so the tag is added only if an earlier
     * call already computed it.
     */
    override fun onCollectParams(paramsBuilder: ParamsBuilder) {
        if (!AnchorExpHelper.isEnabled()) {
            AnchorParamFiller.fill(paramsBuilder, anchor)
            putAnchorType(paramsBuilder)
        }
        collectParams(paramsBuilder)
    }

    /**
     * One lambda serves all three mob blocks, so every common show, anchor show and click event
     * gets the same tag, computed just before.
     */
    override fun createLoadConfig(): AnchorMobConfig {
        computeAnchorType()
        val mob = { paramsBuilder: ParamsBuilder -> putAnchorType(paramsBuilder) }
        return AnchorMobConfig(
            createCommonShowMobBlock = mob,
            createShowAnchorBlock = mob,
            enableCommonClickMob = mob
        )
    }

    /**
     * The title is the non-empty "keyword" string from the extra JSON, else anchor.keyword, else
     * "". For example, {"keyword":"Spring picks"} gives "Spring picks", while {"keyword":""} falls
     * back to anchor.keyword.
     */
    override fun bindTitle(titleSetter: TitleSetter) {
        titleSetter.setTitle(
            try {
                val extra = anchor?.extra
                // A null extra, invalid JSON or a non-object root throws here, and the outer catch
                // turns that into anchor.keyword.
                val keyword = JsonParser.parseString(extra).asJsonObject.get("keyword")
                val typeToken =
                    object : TypeToken<String?>() {}
                try {
                    val gson = JsonMapUtils6.getGson()
                    val config = ServiceLocator9.getConfig()
                    // The Type passed to Gson comes from either typeOf or the TypeToken, depending
                    // on the config flag; both describe a nullable String. A result that is not a
                    // String becomes null through the safe cast.
                    val fromJson: String? = gson.fromJson<Any?>(
                        keyword,
                        if (config?.kotlinTypeOfEnable == true) typeOf<String?>().javaType else typeToken.type
                    ) as? String
                    fromJson.takeIf { !it.isNullOrEmpty() } ?: anchor?.keyword
                } catch (e: JsonParseException) {
                    anchor?.keyword
                }
            } catch (e: Exception) {
                anchor?.keyword
            } ?: ""
        )
    }

    fun putAnchorType(paramsBuilder: ParamsBuilder) {
        val tag = anchorTypeTag
        if (!tag.isNullOrEmpty()) {
            paramsBuilder.putString("lemon8_pick_anchor_type", tag)
        }
    }

    /**
     * Returns the "gecko_channel" list from the extra. It returns null for an empty extra, a
     * non-object root, a parse failure, any other exception, or an empty list. For example,
     * {"gecko_channel":["a","b"]} gives [a, b] and {"gecko_channel":[]} gives null.
     */
    fun getGeckoChannels(): List<String>? {
        return try {
            if (anchor?.extra.isNullOrEmpty()) return null
            val jsonElement = JsonParser.parseString(anchor?.extra)
            if (jsonElement !is JsonObject) return null
            val channelElement = jsonElement.get("gecko_channel")
            val typeToken =
                object : TypeToken<List<String>?>() {}
            val channels: List<String>? = try {
                val gson = JsonMapUtils6.getGson()
                val config = ServiceLocator9.getConfig()
                gson.fromJson<Any?>(
                    channelElement,
                    if (config?.kotlinTypeOfEnable == true) typeOf<List<String>?>().javaType else typeToken.type
                ) as? List<String>
            } catch (_: JsonParseException) {
                null
            }
            // Empty is folded into null, so callers test a single case.
            if (channels.isNullOrEmpty()) null else channels
        } catch (_: Exception) {
            null
        }
    }
    /**
     * Only the two handled anchor types get a name; any other type returns "".
     */
    fun getAnchorName(): String {
        var anchorName = ""
        val uri = UriProtector.parse(anchor?.schema ?: "")
        when (type()) {
            // Campaign anchors get a fixed prefix plus the campaign id from the schema query. For
            // example, campaign_id=42 yields the prefix followed by 42, and a missing id leaves
            // "".
            AnchorType4.LEMON8_ANCHOR.TYPE -> {
                val campaignId =
                    UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                        uri,
                        "campaign_id"
                    ) ?: ""
                if (campaignId.isNotEmpty()) {
                    anchorName = "Lemon8 | $campaignId"
                }
            }

            AnchorType4.LEMON8_GENERAL_ANCHOR.TYPE -> {
                // General anchors are named by their subtype mapping, or "" when the subtype has
                // no mapping.
                return AnchorParamFiller.subTypeName(anchor?.subType()) ?: ""
            }
        }
        return anchorName
    }
    /**
     * Resolves the pid in this order: an explicit "pid" in the anchor map, then the campaign map
     * when campaignId is non-empty, then the general map keyed by subtype, then "tiktok_lemon8".
     * With a non-empty campaignId, a miss in the campaign map returns the default at once and
     * never consults generalPidMap.
     */
    fun getPid(campaignId: String): String {
        var pid = (Lemon8AnchorHelper.getAnchorMap(anchor)["pid"] as? String) ?: ""
        if (pid.isNotEmpty()) {
            return pid
        }

        if (campaignId.isNotEmpty()) {
            val cfg = Lemon8AnchorHolder.instance.value
            pid = cfg.campaignPidMap[campaignId] ?: "tiktok_lemon8"
            return pid
        }

        anchor?.let { anchor ->
            val subType = anchor.subType()
            if (!subType.isNullOrEmpty()) {
                val cfg = Lemon8AnchorHolder.instance.value
                cfg.generalPidMap[subType]?.let { return it }
            }
        }
        return "tiktok_lemon8"
    }
    /**
     * Computes the tag at most once per instance. Only general anchors whose subtype is not
     * "lemon8_general_create_post" get one: the tool variant when the schema has a campaign_id,
     * and the normal variant otherwise. For example, ?campaign_id=7 selects the tool variant.
     */
    fun computeAnchorType() {
        if (anchorTypeTag != null) {
            return
        }

        anchorTypeTag = when (anchor?.type) {
            AnchorType4.LEMON8_GENERAL_ANCHOR.TYPE -> {
                when {
                    // The early return leaves anchorTypeTag null, so create-post anchors never
                    // carry a tag and every call repeats this check.
                    anchor?.subType() == "lemon8_general_create_post" -> {
                        return
                    }
                    else -> {
                        val schema = anchor?.schema ?: ""
                        val params = UriProtector.parse(schema)

                        val campaignId =
                            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                                params, "campaign_id"
                            ) ?: ""
                        if (campaignId.isNotEmpty()) {
                            "Lemon8 | general_pick_tool"
                        } else {
                            "Lemon8 | general_pick_normal"
                        }
                    }
                }
            }

            else -> {
                // Non-general types also return without a tag.
                return
            }
        }
    }

    /**
     * Returns true only when the extra has "is_schema_lynx": true and getGeckoChannels returns a
     * non-empty list. For example, {"is_schema_lynx":true,"gecko_channel":[]} gives false. Any
     * exception also yields false.
     */
    fun isSchemaLynx(): Boolean {
        return try {
            if (anchor == null) return false

            if (anchor?.extra.isNullOrEmpty()) return false

            val jsonElement = JsonParser.parseString(anchor?.extra)
            if (jsonElement !is JsonObject) return false

            val isSchemaLynxElement = jsonElement.get("is_schema_lynx")

            val typeToken =
                object : TypeToken<Boolean?>() {}
            val isSchemaLynx: Boolean? = try {
                val gson = JsonMapUtils6.getGson()
                val config = ServiceLocator9.getConfig()
                gson.fromJson<Any?>(
                    isSchemaLynxElement,
                    if (config?.kotlinTypeOfEnable == true) typeOf<Boolean?>().javaType else typeToken.type
                ) as? Boolean
            } catch (e: JsonParseException) {
                null
            }

            // A missing, null or false flag all reject here, before the channels are read.
            if (isSchemaLynx != true) return false

            val channels = getGeckoChannels()
            !channels.isNullOrEmpty()
        } catch (_: Exception) {
            false
        }
    }


    /**
     * Opens the schema as a full-screen Lynx page with the navigation and status bars hidden. The
     * bundle carries author, group, ad and anchor ids, the event map and the entry source. The
     * same bundle is passed as the context extras and as a Bundle service.
     */
    fun openLynxLandingPage(paramsBuilder: ParamsBuilder) {
        val activity = musicPageContext.activity
        val accessKey = AccessKeyProvider.get()
        val params = UriProtector.parse(anchor?.schema ?: "")
        val sparkBundle = Bundle().apply {
            putBoolean("is_lynx_landing_page", true)
            putBoolean("hide_nav_bar", true)
            putBoolean("hide_status_bar", true)
            putBoolean("bundle_nav_bar_status_padding", false)

            val authorId = musicPageContext.aweme.authorUid ?: ""
            putBundleString("author_id", authorId, this)

            val groupId = musicPageContext.aweme.aid ?: ""
            putBundleString("group_id", groupId, this)

            val aweme = getAweme()
            // The ad group id may not be a String, which is why it is converted with toString
            // before being stored.
            val adGroupId = aweme.awemeRawAd?.groupId ?: ""
            putBundleString("aweme_group_id", adGroupId.toString(), this)

            val logExtra = getAweme().awemeRawAd?.logExtra
            putBundleString("bundle_download_app_log_extra", logExtra, this)

            val creativeId = getAweme().awemeRawAd?.creativeIdStr
            putBundleString("aweme_creative_id", creativeId, this)

            val chargeType = getAweme().awemeRawAd?.chargeType ?: 0
            putInt("charge_type", chargeType)

            val systemOrigin = getAweme().awemeRawAd?.systemOrigin ?: 0
            putInt("ad_system_origin", systemOrigin)

            val anchorId = anchor?.id ?: ""
            putBundleString("anchor_id", anchorId, this)

            // At runtime the safe cast checks only for HashMap, not its type arguments; any other
            // map type is passed on as null.
            val eventMap = buildEventMap(paramsBuilder)
            putBundleMap(
                this,
                "anchor_event_map",
                eventMap as? HashMap<String, String>
            )

            putBundleString("enter_from", getEnterFrom(), this)

            val fromGroupId = musicPageContext.aweme.aid ?: ""
            putBundleString("from_group_id", fromGroupId, this)

            putBundleString("detail_aweme_from", getEnterFrom(), this)

            // The fallback_url and async_layout query values are read only when the schema URI is
            // hierarchical.
            if (params.isHierarchical) {
                putBundleString(
                    "bundle_origin_url",
                    UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                        params,
                        "fallback_url"
                    ),
                    this
                )

                // Only the exact value "1" for async_layout turns on the preset safe point and the
                // part-on-layout render thread strategy.
                if (TextUtils.equals(
                        UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                            params,
                            "async_layout"
                        ), "1"
                    )
                ) {
                    putBoolean("preset_safe_point", true)
                    putInt("thread_strategy", RenderTiming.PART_ON_LAYOUT.id())
                }
            }
        }
        // buildUpon keeps the schema's existing query and adds one more parameter. For example, in
        // a left-to-right layout with a 44 top safe area, it adds
        // lynx_landing_page_data={"isRTL":0,"topSafeAreaHeight":44}.
        val lemon8CommonData = params.buildUpon()
        val jo = JsonObject()
        jo.addProperty("isRTL", if (RtlUtils6.isRtl(this.activity)) 1 else 0)
        jo.addProperty("topSafeAreaHeight", ScreenUtils3.getTopSafeArea(this.activity))
        lemon8CommonData.appendQueryParameter("lynx_landing_page_data", jo.toString())
        val sparkContext = SparkContext().apply {
            url = lemon8CommonData.toString()
            extras = sparkBundle

            service(Bundle::class.java, sparkBundle)
            param("access_key", accessKey)
            service(IAccessKeyService::class.java, KitSceneTagger(accessKey))
        }
        LynxViewFactory(activity, sparkContext).open()
    }
    /**
     * Handles the click. It saves params, then takes either the Lynx path (landing page, or a
     * store intent when the mini card is allowed) or the routed-page path for non-Lynx anchors.
     */
    override fun bindView(view: View, paramsBuilder: ParamsBuilder) {
        if (!AnchorExpHelper.isEnabled()) {
            AnchorParamFiller.fill(paramsBuilder, anchor)
            putAnchorType(paramsBuilder)
        }
        // Preloading here covers binds that happen without a prior onShow.
        if (!onShowCalled && isSchemaLynx()) {
            Task6.post(
                PreloadResourcesTask(
                    this@AbsLemon8AnchorMaker, GeckoUpdateListener()
                )
            )
        }
        // Saved before navigation so that onWebViewFinish can attach these params to the stay-time
        // event.
        lastParams = paramsBuilder
        setParams(paramsBuilder, createSticker = true, resetScroll = true)

        if (isSchemaLynx()) {

            // With the hook setting off, Lynx anchors always open the landing page.
            if (!Lemon8SchemaLynxHookSetting.enabled.value) {
                openLynxLandingPage(paramsBuilder)
                return
            }

            val builder = Lemon8Config.getConfig()

            val callerId = activity.packageName
            // The intent targets the com.android.vending package, with the overlay flag and the
            // caller's package name. Its data is replaced later by the URL built from pid and
            // ampExtra.
            val intent = Intent(Intent.ACTION_VIEW, UriProtector.parse(builder.marketUrl))
                .setPackage("com.android.vending")
                .putExtra("overlay", true)
                .putExtra("callerId", callerId)
            // Three checks run in sequence, and each runs only while the result is still true: the
            // feature gate, the subtype and force-landing-page settings, and whether any activity
            // resolves the intent.
            val canUseMiniCard = run {
                var c = true

                if (FeatureGate68.shouldSkip(activity)) {
                    c = false
                }
                // 2、检查anchor subtype 特殊业务逻辑
                if (c) {
                    // Subtypes in the configured list always use the landing page. The force
                    // setting applies only to the LEMON8_ANCHOR type.
                    val isSpecialSubType = ArrayUtils.contains(
                        anchor?.subType(),
                        Lemon8LandingPageSubTypes.subTypes.value
                    )
                    if (isSpecialSubType) {
                        c = false
                        "[AbsLemon8AnchorMaker] canUseMiniCard: sub type: ${anchor?.subType()} direct use landing page"
                    } else if (Lemon8ForceLandingPageSetting.enabled.value && type() == AnchorType4.LEMON8_ANCHOR.TYPE) {
                        c = false
                    }
                }

                // 3、判断是否可以拉起Google PlayStore
                if (c) {
                    // If resolving the intent throws or finds nothing, the result is false, and a
                    // "no_capability" failure is reported along with the tracking map.
                    c = runCatching {
                        intent.resolveActivity(activity.packageManager) != null
                    }.getOrDefault(false)
                    if (!c) {
                        val vids = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                            UriProtector.parse(anchor?.schema ?: ""),
                            "vids"
                        ) ?: ""
                        val groupId = musicPageContext.aweme.aid ?: ""
                        val authorId = musicPageContext.aweme.aid ?: ""

                        val anchorName = getAnchorName()
                        val anchorType = anchorTypeTag
                        // Entries from the anchor map are added last, so they overwrite
                        // tt_ab_version_id or tt_group_id if the map has the same keys.
                        val trackParams = mutableMapOf<String, Any?>(
                            Pair("tt_ab_version_id", vids),
                            Pair("tt_group_id", groupId),
                        ).apply {
                            putAll(Lemon8AnchorHelper.getAnchorMap(anchor))
                        }
                        Lemon8AnchorHelper.report(
                            trace = "failure",
                            author_id = authorId,
                            anchor_name = anchorName,
                            anchor_type = anchorType,
                            failure_reason = "no_capability",
                            extra = MapJsonUtils.toJson(trackParams)
                        )
                    }
                }
                c
            }

            // The referrer is saved before the mini-card decision, so it is stored even when the
            // landing page ends up opening.
            if (Lemon8ChannelGateSetting.enabled.value && !FeatureGate68.shouldSkip(activity)) {
                val params = UriProtector.parse(anchor?.schema ?: "")
                val campaignId =
                    UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                        params,
                        "campaign_id"
                    )
                val pid = getPid(campaignId ?: "")


                val vids = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                    params,
                    "vids"
                ) ?: ""
                val groupId = musicPageContext.aweme.aid ?: ""
                val ampExtra = mutableMapOf<String, Any?>(
                    Pair("tt_ab_version_id", vids),
                    Pair("tt_group_id", groupId),
                ).apply {
                    putAll(Lemon8AnchorHelper.getAnchorMap(anchor))
                }
                Lemon8Tracker.saveReferrer(
                    pid,
                    MapJsonUtils.toJson(ampExtra)
                )
            }

            // When the mini card is not allowed, the landing page opens instead and the store
            // intent is never launched.
            if (!canUseMiniCard) {
                openLynxLandingPage(paramsBuilder)
                return
            }
            val callContext = activity

            val vids = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                UriProtector.parse(anchor?.schema ?: ""),
                "vids"
            ) ?: ""

            val campaignId =
                UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                    UriProtector.parse(anchor?.schema ?: ""),
                    "campaign_id"
                )
            val intentHolder = IntentHolder(intent)
            val groupId = musicPageContext.aweme.aid ?: ""

            // Values are read back from this map below through safe casts with defaults. "pid" is
            // always present, while the tag and deep_link_value are present only when available.
            val info: MutableMap<String, Any> = LinkedHashMap<String, Any>().apply {
                put("enter_group_id", groupId)
                put("anchor_name", getAnchorName())
                anchorTypeTag?.let { put("lemon8_pick_anchor_type", it) }
                put("pid", getPid(campaignId ?: ""))

                put("amp_extra", MapJsonUtils.toJson(mutableMapOf<String, Any?>(
                    Pair("tt_ab_version_id", vids),
                    Pair("tt_group_id", groupId),
                ).apply {
                    putAll(Lemon8AnchorHelper.getAnchorMap(anchor))
                }))

                // A deep link is added only for a non-empty campaign id, pairing the configured
                // deep-link type with that id.
                campaignId?.takeIf { it.isNotEmpty() }?.let {
                    put(
                        "deep_link_value",
                        JsonMapUtils6.toJson(
                            Lemon8CampaignDeeplink(
                                Lemon8AnchorHolder.instance.value.campaignDeeplink.type,
                                it
                            )
                        )
                    )
                }
            }

            // Falls back to the landing page when Google Play cannot be opened
            val onOpenError: (Throwable) -> Unit = { openLynxLandingPage(paramsBuilder) }

            // Sends the click report before launching. Empty amp_extra and deep_link_value entries
            // are left out, an empty ad id is sent as null, and event_time is in whole seconds.
            // The result goes only to ClickReportCallback and does not delay the launch.
            run {
                val pid = info["pid"] as? String ?: "tiktok_lemon8"
                val ampExtra = info["amp_extra"] as? String ?: ""
                val deepLinkValue = info["deep_link_value"] as? String ?: ""

                val gaid = AdvertisingIdProvider.getGaid().takeIf { it.isNotEmpty() }

                val extra = mutableMapOf<String, String>().apply {
                    if (ampExtra.isNotEmpty()) {
                        put("amp_extra", ampExtra)
                    }
                    if (deepLinkValue.isNotEmpty()) {
                        put("deep_link_value", deepLinkValue)
                    }
                }

                val annextInfo = MapJsonUtils.toJson(extra)
                Lemon8AnchorHelper.impressionReportApi.value.reportAppsflyerClick(
                    event_name = 2,
                    event_time = System.currentTimeMillis() / 1000,
                    af_list = 1,
                    app_id = Lemon8Config.getConfig().lemon8AppId,
                    app_name = Lemon8Config.getConfig().lemon8AppName,
                    pid = pid,
                    mob_oauth_channel = LiveFriendsGate.instance.value("other"),
                    gaid = gaid,
                    annext_info = annextInfo
                ).subscribeOn(MainScheduler.get()).observeOn(MainScheduler.get())
                    .subscribe(ClickReportCallback())
            }

            val enterGroupId = info["enter_group_id"] as? String ?: ""
            val anchorName = info["anchor_name"] as? String ?: ""
            val anchorType = info["lemon8_pick_anchor_type"] as? String
            val pid = info["pid"] as? String ?: "tiktok_lemon8"
            val ampExtra = info["amp_extra"] as? String ?: ""

            // The URL built from pid and ampExtra overwrites the initial market URL.
            intentHolder.intent.setData(
                UriProtector.parse(
                    Lemon8Tracker.buildGooglePlayIntent(pid, ampExtra, null)
                )
            )
            // Any exception from sandbox tagging, the monitor dispatch, either launch call or the
            // success report lands in the failure branch. The success report is sent only after
            // the launch calls return.
            val result = runCatching {
                val sd: ISandboxService? = SandboxServiceProvider.getSandboxService()
                sd?.appendDataFlowId(intentHolder.intent, 1207962113)
                val launchIntent = intentHolder.intent
                val dispatcher = RouterPageMonitor.INSTANCE.dispatcher

                val method = "Activity_startActivityForResult_2"
                dispatcher.dispatchActivityOpReached(callContext, launchIntent, method)
                IntentLauncher.launch(launchIntent, callContext)
                ApiCallHooks.startActivityForResult(
                    0,
                    callContext,
                    launchIntent,
                    PrivacyCert("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOatbpDAhHwJ3KjU3OgcYbswEgoc2yW2s5uZe3xn", null)
                )
                Lemon8AnchorHelper.report(
                    trace = "success",
                    author_id = enterGroupId,
                    anchor_name = anchorName,
                    anchor_type = anchorType,
                    failure_reason = null,
                    extra = ampExtra
                )
            }

            val error = result.exceptionOrNull()
            // On failure, the landing page opens first, then an "open_error" failure is reported
            // and the error is logged.
            if (error != null) {
                onOpenError(error)
                Lemon8AnchorHelper.report(
                    trace = "failure",
                    author_id = enterGroupId,
                    anchor_name = anchorName,
                    anchor_type = anchorType,
                    failure_reason = "open_error",
                    extra = ampExtra
                )
                error.logError()
                return
            }

        } else {
            // For non-Lynx anchors, registering first lets onWebViewFinish receive the finish
            // event for the page opened here. A null schema routes to "".
            anchor?.let {
                EventBus.getDefault().register(this)

                val url = it.schema?.let { schema ->
                    UriProtector.parse(schema)
                        .buildUpon()
                        .appendQueryParameter("entrance_from", getEnterFrom())
                        .build()
                        .toString()
                } ?: ""

                val route = SmartRouter.buildRoute(musicPageContext.activity, url)
                route.withParam("anchor_event_map", buildEventMap(paramsBuilder) as HashMap<String, String>)

                val authorId = musicPageContext.aweme.authorUid ?: ""
                route.withParam("author_id", authorId)

                val groupId = musicPageContext.aweme.aid ?: ""
                route.withParam("group_id", groupId)

                route.withParam("anchor_id", it.id)
                route.withParam("enter_from", getEnterFrom())

                val fromGroupId = musicPageContext.aweme.aid ?: ""
                route.withParam("from_group_id", fromGroupId)
                route.withParam("previous_page", getEnterFrom())
                route.withParam("detail_aweme_from", getEnterFrom())
                route.withParam("anchor_subtype", anchor?.subType() ?: "")
                // The click time uses elapsedRealtime, a monotonic clock since boot, so it is
                // unaffected by wall-clock changes.
                route.withParam("anchor_click_time", SystemClock.elapsedRealtime())
                route.open()
            }
        }
    }

    /**
     * Takes the first anchor of this maker's type and removes it from the shared list, so it is
     * not selected again. It returns DONE when that was the only match and PROCEED when more
     * remain. For example, with three matches, the first is taken, PROCEED is returned and two
     * stay in the list.
     */
    override fun selectAnchor(anchorCommonStructList: MutableList<AnchorCommonStruct>): AnchorResult {
        val filterCampaignId = ArrayList(
            anchorCommonStructList.filter { it.type == type() })
        if (filterCampaignId.isEmpty()) {
            return AnchorResult.NOT_FOUND
        }

        val selected = ListProtector.get(filterCampaignId, 0)
        // remove drops the first element equal to the selected anchor.
        anchorCommonStructList.remove(selected)
        putAnchorTypeFor(selected)
        anchor = selected
        return if (filterCampaignId.size == 1) {
            AnchorResult.DONE
        } else {
            AnchorResult.PROCEED
        }
    }


    override fun createView(
        parent: ViewGroup,
        dialog: Dialog,
        paramsBuilder: ParamsBuilder,
        tryRemainingCount: Int
    ): View {
        // Unlike onShow and bindView, this fills params whether or not the experiment helper is
        // enabled.
        AnchorParamFiller.fill(paramsBuilder, anchor)
        putAnchorType(paramsBuilder)
        val view = super.createView(parent, dialog, paramsBuilder, tryRemainingCount)
        if (!shown) {
            CoroutineScope(Dispatchers.Main).launch {
                reportShowToAf()
            }
        }
        return view
    }

    @Subscribe
    fun onWebViewFinish(event: WebViewFinishEvent) {
        // Implementers of StayTimeReporter also get an anchor_stay_time event built from fresh
        // params plus the duration.
        if (this is StayTimeReporter) {
            val paramsBuilder = createParams()
            paramsBuilder.putDouble(event.duration, "duration")
            EventTracker43.trackEventAll("anchor_stay_time", paramsBuilder.params)
        }
        // The multi-anchor event is always sent, with a copy of lastParams plus the duration.
        val paramsBuilder = createParams()
        paramsBuilder.putAllHashMap(HashMap(lastParams?.params ?: emptyMap()))
        paramsBuilder.putDouble(event.duration, "duration")
        EventTracker43.trackEventAll("multi_anchor_stay_time", paramsBuilder.params)
        // Unregistering here means each registration made in bindView produces at most one pair of
        // stay-time events.
        EventBus.getDefault().unregister(this)
    }

}
