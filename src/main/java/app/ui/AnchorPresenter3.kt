/*
 * Presents a commerce anchor attached to a feed video: it parses the anchor's extra into
 * CommerceAnchorInfo once at construction and, for game-live partner anchors only, builds tracking
 * data and binds it to a lazily resolved out service. Click handling first logs the click, as an
 * ad event for ad or pseudo-ad videos or through a lazily resolved logger otherwise, then builds a
 * shared initialData JSON and routes by anchor type to a service call, a router or a Spark page
 * launch. Show handling preloads landing-page resources named by gecko channels, then logs the
 * show in the same two ways. The item-click, panel and video-anchor entry points each run click or
 * show handling, then the tracker, then the out service, in that order.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import android.text.TextUtils
import android.view.View
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.ugc.aweme.commwecialize.ba.service.IBAAnchorService
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.router.SmartRouter
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.ad.preload.IAdLandPagePreloadService
import com.ss.android.ugc.aweme.commerce.AwemeCommerceStruct
import com.ss.android.ugc.aweme.commercialize.anchor.interfaces.ICommerceAnchorLogger
import com.ss.android.ugc.aweme.commercialize.anchor.interfaces.ICommerceAnchorOutService
import com.ss.android.ugc.aweme.commercialize.anchor.model.AnchorData
import com.ss.android.ugc.aweme.commercialize.anchor.model.CommerceAnchorInfo
import com.ss.android.ugc.aweme.commercialize.anchor.model.FEAnchorData
import com.ss.android.ugc.aweme.commercialize.anchor.model.InitialData
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.aweme.feed.model.isPseudoAd
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.spark.AdSparkUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * 锚点组件presenter代理类
 */
class AnchorPresenter3(val params: AnchorParams2) : AnchorView4 {
    /**
     * Parsed once from the anchor's extra in init and never reassigned; when it is null,
     * onAnchorClick and reportAnchorShow return before logging or navigating.
     */
    val anchorInfo: CommerceAnchorInfo?
    //仅游戏直播合作锚点会设置该埋点数据
    var anchorData: AnchorData? = null
    /**
     * Both lazies resolve their service on the first getValue call; the logger is cast to a
     * non-null type where it is used, while the out service is cast to a nullable type.
     */
    val logger: DeferredValue2 = LazyFactory2.createLazy { ServiceManager.get().getService(ICommerceAnchorLogger::class.java) }
    val outServiceLazy: DeferredValue2 = LazyFactory2.createLazy { pluggableSpi(ICommerceAnchorOutService::class.java) }
    init {
        val anchor = params.anchor
        anchorInfo = AnchorTracker.parseAnchorInfo(anchor?.extra)
        val anchor1 = params.anchor
        // Only game-live partner anchors get anchorData; for every other type it stays null, and
        // AnchorTracker.track then receives null.
        if (anchor1 != null && anchor1.getType() == AnchorType4.GAME_LIVE_PARTNER_ANCHOR.getTYPE()) {
            val anchor2 = params.anchor
            val musicContext = params.getMusicContext()
            val aweme = params.aweme
            val commerceVideoAuthInfo = aweme?.commerceVideoAuthInfo
            // This uses the auth info's own isPseudoAd, which is a different call from the
            // aweme-level isPseudoAd used in the else branch and in the click path.
            val pseudoAd = commerceVideoAuthInfo != null && commerceVideoAuthInfo.isPseudoAd()
            val hashMap = LinkedHashMap<String, String?>()
            // Pseudo-ad videos get a reduced map of three keys; the else branch adds item, author
            // and anchor ids, the organic and multi-anchor flags, the anchor index and the organic
            // log extra. A null anchor makes anchor_type the string "null", since toString on a
            // null receiver gives that.
            if (pseudoAd) {
                val anchor3 = params.anchor
                hashMap["anchor_type"] = anchor3?.getType().toString()
                hashMap["enter_from"] = params.enterFrom
                val anchorInfo = anchorInfo
                val mapAnchorExtra = anchorInfo?.mapExtra?.mapAnchorExtra
                hashMap["map_anchor_extra"] = mapAnchorExtra
            } else {
                val aweme1 = params.aweme
                hashMap["item_id"] = aweme1?.aid
                val aweme2 = params.aweme
                hashMap["author_id"] = aweme2?.let { getAuthorUid(it) }
                val anchor3 = params.anchor
                hashMap["anchor_id"] = anchor3?.getId()
                val anchor4 = params.anchor
                hashMap["anchor_type"] = anchor4?.getType().toString()
                val aweme3 = params.aweme
                val aweme4 = params.aweme
                // Ad traffic gives "0"; otherwise a pseudo ad gives "0" and anything else,
                // including a null aweme, gives "1". For example, a video that is neither ad
                // traffic nor a pseudo ad yields is_organic "1".
                val isOrganic = if (aweme3 != null && isAdTraffic(aweme3)) {
                    "0"
                } else if (aweme4 == null || !isPseudoAd(aweme4)) {
                    "1"
                } else {
                    "0"
                }
                hashMap["is_organic"] = isOrganic
                hashMap["enter_from"] = params.enterFrom
                hashMap["anchor_index"] = params.getAnchorIndex().toString()
                val anchors = aweme4?.anchors
                // Example: a video with two anchors gives "1"; one anchor, an empty or null list,
                // or a null aweme gives "0".
                val multiAnchor = if (aweme4 == null || anchors == null || anchors.size <= 1) "0" else "1"
                hashMap["multi_anchor"] = multiAnchor
                val anchorInfo2 = anchorInfo
                val mapAnchorExtra2 = anchorInfo2?.mapExtra?.mapAnchorExtra
                hashMap["map_anchor_extra"] = mapAnchorExtra2
                val aweme5 = params.aweme
                val organicLogExtra = aweme5?.commerceVideoAuthInfo?.organicLogExtra
                hashMap["organic_log_extra"] = organicLogExtra
            }
            val anchorInfo2 = anchorInfo
            // Built from the anchor read before the branch, the music context, the map and the
            // anchor info's mapExtra, then handed with the current aweme to the out service if
            // that service resolves.
            anchorData = AnchorData(anchor2, musicContext, hashMap, anchorInfo2?.mapExtra)
            getOutService()?.bindAnchorData(params.aweme, anchorData)
        }
    }
    /**
     * Nothing to set up here, since all state is prepared in init.
     */
    override fun initialize() {
    }
    override fun onDialogAttached(activity: Activity?, dialog: Dialog?) {
    }
    /**
     * Returns the construction parameters typed as Any, so callers must cast them.
     */
    override fun getParams(): Any {
        return params
    }

    fun getOutService(): ICommerceAnchorOutService? {
        // When the lazy yields null this returns null, and every caller skips its out-service call
        // through the safe call.
        return outServiceLazy.getValue() as ICommerceAnchorOutService?
    }

    /**
     * Only forwards to the out service; the aweme held in params is not replaced here.
     */
    override fun onAwemeChanged(awemeInfo: Aweme) {
        getOutService()?.onAwemeChanged(awemeInfo)
    }
    override fun getAnchorExtraView(): AnchorMobConfig? {
        return getOutService()?.getAnchorExtraView()
    }

    /**
     * Logs the click, then routes to a destination by anchor type. A missing aweme, anchor or
     * anchor info makes the whole method do nothing.
     */
    override fun onAnchorClick(refer: String, enterMethod: String) {
        val aweme = params.aweme
        if (aweme == null) return
        val anchor = params.anchor
        if (anchor == null) return
        if (anchorInfo == null) return
        // Ad or pseudo-ad videos log a draw_ad click event whose raw ad comes from the aweme for
        // ad traffic and from AdUtils2 for pseudo ads; all other videos go to the anchor logger
        // instead.
        if (isAdTraffic(aweme) || isPseudoAd(aweme)) {
            val adEvent = AdEventFactory2.create("draw_ad", "click", if (isAdTraffic(aweme)) aweme.awemeRawAd else AdUtils2.getRawAd(aweme))
            adEvent.appendParam(refer, "refer")
            adEvent.put(anchor.getType().toString(), "anchor_type")
            adEvent.put(params.enterFrom, "enter_from")
            val anchorInfo = anchorInfo
            adEvent.put(anchorInfo?.mapExtra?.mapAnchorExtra, "map_anchor_extra")
            adEvent.send()
        } else {
            (logger.getValue() as ICommerceAnchorLogger).logAnchorClick(aweme, anchor, anchorInfo?.mapExtra, params.enterFrom, enterMethod, params.getAnchorIndex(), params.refer)
        }
        // Game-live partner clicks stop after logging, so no page or service is opened for them
        // here.
        if (anchor.getType() == AnchorType4.GAME_LIVE_PARTNER_ANCHOR.getTYPE()) {
            return
        }
        val enterFrom = params.enterFrom
        // Same rule as is_organic in init: ad traffic gives "0", a pseudo ad gives "0", anything
        // else gives "1".
        val pseudo = if (isAdTraffic(aweme)) "0" else if (!isPseudoAd(aweme)) "1" else "0"
        val aid = aweme.aid
        val authorUid = getAuthorUid(aweme)
        val organicLogExtra = aweme.commerceVideoAuthInfo?.organicLogExtra
        val anchorIndex = params.getAnchorIndex()
        val anchor2 = params.anchor
        val pageData = anchorInfo?.mapExtra?.jumpData?.pageData
        // Serializes the front-end anchor data, then wraps it together with a JSON object holding
        // the anchor extra under ixBusinessData; the resulting initialData string goes to every
        // destination below that accepts it.
        val feAnchorData = JsonMapUtils6.toJson(FEAnchorData(pseudo, enterFrom, aid, enterMethod, authorUid, organicLogExtra, anchorIndex, anchor2, pageData))
        val jSONObject = JSONObject()
        jSONObject.put("ixBusinessData", anchor.getExtra())
        val initialData = JsonMapUtils6.toJson(InitialData(feAnchorData, ViewUtils5.toStringSafe(jSONObject)))
        // Checked before any type dispatch, so when the jump data asks for it and the service
        // resolves, this route wins for every anchor type; if the service is absent, dispatch
        // continues by type.
        if (anchorInfo?.mapExtra?.jumpData?.useCRouter == true) {
            val anchorService = pluggableSpi(IBAAnchorService::class.java)
            if (anchorService != null) {
                anchorService.jumpToAnchorEdit(params.context, anchorInfo, anchor, aweme, enterMethod, params.enterFrom, initialData)
                return
            }
        }
        if (anchor.getType() == AnchorType4.BA_PRODUCT_ANCHOR.getTYPE()) {
            ServiceManager.get().getService(IBAAnchorService::class.java).showAnchorPublish(82, params.context, anchorInfo, anchor, aweme, enterMethod, params.enterFrom, initialData)
            return
        }
        if (anchor.getType() == AnchorType4.BA_DOWNLOAD_ANCHOR.getTYPE()) {
            // With a non-empty anchor position, the schema opens directly in a Spark page unless
            // the service reports a publish in progress, in which case the anchor card is shown
            // with the schema or an empty string. A missing service counts as not publishing.
            if ((anchorInfo?.anchorPosition?.isNotEmpty() == true)) {
                val anchorService2 = pluggableSpi(IBAAnchorService::class.java)
                if (anchorService2 == null || !anchorService2.isAnchorPublishing()) {
                    val schema = anchor.getSchema()
                    if (schema != null) {
                        val sparkContext = SparkContext()
                        sparkContext.setSchema(schema)
                        val sparkRuntimeInfo = ExtraRuntimeInfo()
                        sparkRuntimeInfo.put("initialData", initialData)
                        sparkContext.runtimeInfo = sparkRuntimeInfo
                        sparkContext.putData(AwemeCommerceStruct::class.java, aweme.commerceVideoAuthInfo)
                        SparkLauncher2(params.context, sparkContext).launch()
                        return
                    }
                    return
                }
                val anchorService3 = pluggableSpi(IBAAnchorService::class.java)
                if (anchorService3 != null) {
                    anchorService3.showAnchorCard(params.context, anchor, aweme, enterMethod, params.enterFrom, anchorInfo, initialData, anchor.getSchema() ?: "", true)
                }
                return
            }
            // Without an anchor position the schema opens as a full-screen landing page; the RTL
            // flag, the safe-area height and the launch itself all need the context to be an
            // Activity, and a non-Activity context launches nothing.
            val context = params.context
            val activity = if (context is Activity) context else null
            val schema2 = anchor.getSchema()
            if (schema2 != null) {
                // The anchor extra and group id are written to this repository before the URI is
                // built, overwriting earlier values; the TTCM and comment branches write the same
                // two keys.
                val repo = Keva.getRepo("TTCM_KEVA_REPO")
                repo.storeString("anchor_extra", anchor.getExtra())
                repo.storeString("group_id", aweme.groupId)
                val parse = UriProtector.parse(schema2)
                val buildUpon = parse.buildUpon()
                val landingPageData = JsonObject()
                landingPageData.addProperty("sourcePage", "ttam_download_app")
                landingPageData.LJJIFFI(if (RtlUtils6.isRtl(activity)) 1 else 0, "isRTL")
                landingPageData.LJJIFFI(activity?.let { ScreenUtils3.getTopSafeAreaHeight(it) }, "topSafeAreaHeight")
                // The Uri builder appends query parameters without removing existing ones of the
                // same name, so a schema that already carries sourcePage gets a second value.
                buildUpon.appendQueryParameter("lynx_landing_page_data", landingPageData.toString())
                buildUpon.appendQueryParameter("sourcePage", "ttam_download_app")
                buildUpon.appendQueryParameter("traffic_type", if (isAdTraffic(aweme)) "ba_paid" else "ba_organic")
                buildUpon.appendQueryParameter("country_id", RegionProvider7.getRegion())
                val sparkContext2 = SparkContext()
                sparkContext2.setSchema(buildUpon.toString())
                sparkContext2.putBoolean("is_lynx_landing_page", true)
                sparkContext2.putBoolean("hide_nav_bar", true)
                sparkContext2.putBoolean("hide_status_bar", false)
                sparkContext2.putBoolean("bundle_nav_bar_status_padding", true)
                sparkContext2.putBoolean("need_bottom_out", true)
                // Query parameters are read only from hierarchical URIs, since Android's Uri query
                // lookup is unsupported on opaque ones; an absent fallback_url is stored as an
                // empty string.
                if (parse.isHierarchical) {
                    sparkContext2.putString("bundle_origin_url", UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(parse, "fallback_url") ?: "")
                    // TextUtils.equals accepts null, so a missing async_layout just skips the
                    // layout-timing flags.
                    if (TextUtils.equals(UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(parse, "async_layout"), "1")) {
                        sparkContext2.putBoolean("preset_safe_point", true)
                        sparkContext2.putInt(RenderTiming.PART_ON_LAYOUT.id(), "thread_strategy")
                    }
                }
                val cachedUrl = ServiceManager.get().getService(IAdLandPagePreloadService::class.java).getCachedUrl("lynx_feed")
                // With the flag on, use_forest is set and the cached preload URL becomes the
                // access key only when present; with it off, AdSparkUtils applies the access key
                // and receives the URL even when it is null.
                if (ForestEnabled.isEnabled()) {
                    sparkContext2.putString("use_forest", "1")
                    if (cachedUrl != null) {
                        sparkContext2.putString("access_key", cachedUrl)
                    }
                } else {
                    AdSparkUtils.getInstance().applyAccessKey(sparkContext2, cachedUrl)
                }
                // Unlike the TTCM branch, this launch attaches the video's commerce auth info to
                // the Spark context.
                sparkContext2.putData(AwemeCommerceStruct::class.java, aweme.commerceVideoAuthInfo)
                if (activity != null) {
                    SparkLauncher2(activity, sparkContext2).launch()
                    return
                }
                return
            }
            return
        }
        if (anchor.getType() == AnchorType4.TTCM.getTYPE()) {
            val schema3 = anchor.getSchema()
            if (schema3 != null) {
                val repo2 = Keva.getRepo("TTCM_KEVA_REPO")
                repo2.storeString("anchor_extra", anchor.getExtra())
                repo2.storeString("group_id", aweme.groupId)
                val parse2 = UriProtector.parse(schema3)
                val buildUpon2 = parse2.buildUpon()
                val landingPageData2 = JsonObject()
                landingPageData2.addProperty("sourcePage", "ttcm_app")
                // Here the context is used as it is for the RTL and safe-area values, and the
                // launch below does not require an Activity.
                landingPageData2.LJJIFFI(if (RtlUtils6.isRtl(params.context)) 1 else 0, "isRTL")
                landingPageData2.LJJIFFI(ScreenUtils3.getTopSafeAreaHeight(params.context), "topSafeAreaHeight")
                buildUpon2.appendQueryParameter("lynx_landing_page_data", landingPageData2.toString())
                buildUpon2.appendQueryParameter("sourcePage", "ttcm_app")
                buildUpon2.appendQueryParameter("traffic_type", if (isAdTraffic(aweme)) "ba_paid" else "ba_organic")
                buildUpon2.appendQueryParameter("country_id", RegionProvider7.getRegion())
                val sparkContext3 = SparkContext()
                sparkContext3.setSchema(buildUpon2.toString())
                sparkContext3.putBoolean("is_lynx_landing_page", true)
                sparkContext3.putBoolean("hide_nav_bar", true)
                sparkContext3.putBoolean("hide_status_bar", false)
                sparkContext3.putBoolean("bundle_nav_bar_status_padding", true)
                sparkContext3.putBoolean("need_bottom_out", true)
                if (parse2.isHierarchical) {
                    sparkContext3.putString("bundle_origin_url", UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(parse2, "fallback_url") ?: "")
                    if (TextUtils.equals(UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(parse2, "async_layout"), "1")) {
                        sparkContext3.putBoolean("preset_safe_point", true)
                        sparkContext3.putInt(RenderTiming.PART_ON_LAYOUT.id(), "thread_strategy")
                    }
                }
                val cachedUrl2 = ServiceManager.get().getService(IAdLandPagePreloadService::class.java).getCachedUrl("lynx_feed")
                if (ForestEnabled.isEnabled()) {
                    sparkContext3.putString("use_forest", "1")
                    if (cachedUrl2 != null) {
                        sparkContext3.putString("access_key", cachedUrl2)
                    }
                } else {
                    AdSparkUtils.getInstance().applyAccessKey(sparkContext3, cachedUrl2)
                }
                SparkLauncher2(params.context, sparkContext3).launch()
                return
            }
            return
        }
        if (anchor.getType() == AnchorType4.DM_ANCHOR.getTYPE()) {
            val schema4 = anchor.getSchema()
            if (schema4 != null) {
                // Opens the schema through the router with only enter_from added.
                val buildRoute = SmartRouter.buildRoute(params.context, schema4)
                buildRoute.withParam("enter_from", params.enterFrom)
                buildRoute.open()
                return
            }
            return
        }
        if (anchor.getType() == AnchorType4.GET_LEADS.getTYPE()) {
            val accountService = ServiceLocator31.getAccountService() as AccountUserServiceImpl
            // A logged-out user gets the login dialog and a get-leads event, and nothing else
            // happens on this click.
            if (!accountService.isLogin()) {
                LoginDialogHelper.show(TuxDialogHelper.findActivity(params.context), "getLeads", "getLeads", null, null)
                AnalyticsEventBuilder3().sendGetLeads(aweme.author, aweme, 1, -1)
                return
            }
            // Without an author the click ends silently, before the leads show event is sent.
            val author = aweme.author ?: return
            AnalyticsEventBuilder3().sendLeadsShow(aweme, author)
            if (anchor.getSchema() == null) return
            try {
                // optInt returns 0 when schema_type is missing, so only an explicit 30 takes the
                // publish path; an extra that is not JSON throws here.
                val optInt = JSONObject(anchor.getExtra()).optInt("schema_type")
                if (optInt == 30) {
                    ServiceManager.get().getService(IBAAnchorService::class.java).showAnchorPublish(82, params.context, anchorInfo, anchor, aweme, enterMethod, params.enterFrom, initialData)
                    return
                }
                val buildUpon3 = UriProtector.parse(anchor.getSchema()).buildUpon()
                val eventBuilder = AnalyticsEventBuilder3()
                eventBuilder.mode = 1
                eventBuilder.withAweme(aweme)
                val appendQueryParameter = buildUpon3.appendQueryParameter("enter_from", eventBuilder.getParam("enter_from").toString())
                val avatarLarger = author.avatarLarger
                // Takes index 0 of the larger avatar's URL list, or null when the avatar or its
                // list is null.
                val avatar: String? = avatarLarger?.urlList?.let { ListProtector.get(it, 0) }
                val appendQueryParameter2 = appendQueryParameter.appendQueryParameter("avatar", avatar)
                    .appendQueryParameter("name", author.nickname)
                    .appendQueryParameter("ba_uid", author.uid)
                    .appendQueryParameter("title", anchor.getKeyword())
                val adParamBuilder = AnalyticsEventBuilder3()
                adParamBuilder.withAweme(aweme)
                // The finished URI is only handed to sendAnchorLog; if the anchor service does not
                // resolve, the click ends with nothing opened.
                val uri = appendQueryParameter2.appendQueryParameter("is_ad", adParamBuilder.getParam("is_ad").toString())
                    .appendQueryParameter("hide_nav_bar", "1").toString()
                val anchorService4 = pluggableSpi(IBAAnchorService::class.java)
                if (anchorService4 != null) {
                    anchorService4.sendAnchorLog(uri, anchor, aweme, enterMethod, params.enterFrom, anchorInfo, initialData)
                }
                return
            } catch (e: JSONException) {
                // After the error is reported, control leaves this branch and, matching no later
                // type check, reaches the default publish call at the end.
                ErrorReporter22.report(e)
            }
        }
        // The repository writes happen before the schema check, so they persist even when a null
        // schema ends the click.
        if (anchor.getType() == AnchorType4.ANCHOR_TCM_COMMENT.getTYPE()) {
            val repo3 = Keva.getRepo("TTCM_KEVA_REPO")
            repo3.storeString("anchor_extra", anchor.getExtra())
            repo3.storeString("group_id", aweme.groupId)
            val schema5 = anchor.getSchema() ?: return
            val sparkContext4 = SparkContext()
            sparkContext4.setSchema(schema5)
            val enterFrom2 = params.enterFrom
            // The index here comes from the video's anchor list rather than from
            // params.getAnchorIndex().
            val anchorIndex2 = AnchorIndexUtils.getIndex(aweme.anchors)
            sparkContext4.putData(AnchorCommentParams::class.java, AnchorCommentParams(aweme, anchor, enterMethod, enterFrom2, anchorIndex2))
            SparkLauncher2(params.context, sparkContext4).launch()
            return
        }
        // Any type not matched above, and a get-leads click whose extra fails to parse, ends in
        // this publish flow.
        ServiceManager.get().getService(IBAAnchorService::class.java).showAnchorPublish(82, params.context, anchorInfo, anchor, aweme, enterMethod, params.enterFrom, initialData)
    }

    /**
     * Preloads landing-page resources, then logs the show; a null aweme or anchor info skips both.
     */
    override fun reportAnchorShow(refer: String, enterMethod: String) {
        val aweme = params.aweme ?: return
        val anchorInfo2 = anchorInfo ?: return
        val mapExtra = anchorInfo2.mapExtra
        val geckoChannel = mapExtra?.jumpData?.geckoChannel
        if (geckoChannel != null && geckoChannel.isNotEmpty()) {
            val mapExtra2 = anchorInfo2.mapExtra
            // With akType 2 the whole channel list is converted and preloaded once, and only when
            // the preload service and its config exist; otherwise each channel is downloaded
            // separately, with the preload service checked again on each iteration.
            if (mapExtra2?.jumpData?.akType == 2) {
                val preloadService = pluggableSpi(IAdLandPagePreloadService::class.java)
                if (preloadService != null && preloadService.getPreloadConfig() != null) {
                    LandPagePreloadHelper.preloadLandPage(null, GiftCardletConverter.convert(geckoChannel))
                }
            } else {
                for (str in geckoChannel) {
                    if (AdPreloadServiceAccessor.getPreloadService() != null) {
                        GeckoDownloader.download(str, GeckoCallback(), null)
                    }
                }
            }
        } else {
            // A null or empty channel list only writes this log line, and the show is still logged
            // below.
            CommentLogger.logInfo("AnchorModule", "gecko channel is null or empty")
        }
        // Mirrors the click logging but with the othershow label; the anchor type becomes the
        // string "null" when params has no anchor.
        if (isAdTraffic(aweme) || isPseudoAd(aweme)) {
            val adEvent = AdEventFactory2.create("draw_ad", "othershow", if (isAdTraffic(aweme)) aweme.awemeRawAd else AdUtils2.getRawAd(aweme))
            adEvent.appendParam(refer, "refer")
            val anchor = params.anchor
            adEvent.put(anchor?.getType().toString(), "anchor_type")
            adEvent.put(params.enterFrom, "enter_from")
            adEvent.put(anchorInfo?.mapExtra?.mapAnchorExtra, "map_anchor_extra")
            adEvent.send()
        } else {
            val anchor2 = params.anchor
            (logger.getValue() as ICommerceAnchorLogger).logAnchorShow(aweme, anchor2, anchorInfo?.mapExtra, params.enterFrom, enterMethod, params.getAnchorIndex(), params.refer)
        }
    }

    /**
     * The View and builder arguments are unused; the click is handled with this presenter's own
     * params, then tracked with anchorData, then reported to the out service.
     */
    override fun onAnchorItemClick(aweme: View, params: ParamsBuilder, enterMethod: String) {
        onAnchorClick(this.params.refer, enterMethod)
        AnchorTracker.track(this.params, anchorData, mapOf(Pair("enter_method", enterMethod)))
        getOutService()?.onAnchorClick()
    }

    override fun onAnchorBind(view: View, aweme: Aweme, isPopupStyle: Boolean) {
        getOutService()?.onAnchorBind()
    }

    /**
     * Opening the panel counts as a show with enter method anchor_panel, followed by tracking and
     * the out-service notice in that order.
     */
    override fun openAnchorPanel(dialog: Dialog?, isPopupStyle: Boolean, exit: Boolean, isAutoUse: Boolean) {
        reportAnchorShow(this.params.refer, "anchor_panel")
        AnchorTracker.track(this.params, anchorData, mapOf(Pair("enter_method", "anchor_panel")))
        getOutService()?.onAnchorPanelOpen()
    }

    /**
     * Same sequence as opening the panel, labeled video_anchor.
     */
    override fun openVideoAnchor(anchor: ParamsBuilder) {
        reportAnchorShow(this.params.refer, "video_anchor")
        AnchorTracker.track(this.params, anchorData, mapOf(Pair("enter_method", "video_anchor")))
        getOutService()?.onVideoAnchorOpen()
    }
}
