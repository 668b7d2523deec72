/*
 * Handles a bridge request to open an ad landing URL and completes the given CompletionBlock with
 * a code-1 result or a failure message. handle first drops repeated clicks on the same ad record,
 * keeping per-record timestamps in lastClickTimes, which persists across calls on one instance.
 * Unless refer is "landing_page", it then tries a router path when the router adapter is enabled
 * for the current aweme: it builds a context, a URL carrying ad parameters and a btm token, and
 * optional quick-action jump data, then starts a router whose callback completes the block.
 * Otherwise the direct path creates a btm token and rewrites the URL through VSA, minis,
 * paid-series, btm-token and shopping steps. It then either shows a pop-up or dispatches an
 * AdEventSender, reporting success or "can not handle url".
 */
package app.ui

import android.content.Context
import android.os.Bundle
import com.bytedance.android.bcm.api.model.BcmParams
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel
import com.ss.android.ugc.aweme.ad.feed.IFeedAdShoppingService
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.cct.IOpenCCTUtils
import com.ss.android.ugc.aweme.commercialize.model.AdWebUrlDataFromJsb
import com.ss.android.ugc.aweme.commercialize.router.api.ICRouterManager
import com.ss.android.ugc.aweme.commercialize.router.api.model.CRouterJSBJumpDataModel
import com.ss.android.ugc.aweme.commercialize.routeradapter.api.openapi.invoke.ICRouterAdapterService
import com.ss.android.ugc.aweme.commercialize.routeradapter.api.openapi.invoke.ICRouterModelTransform
import com.ss.android.ugc.aweme.ecommerce.ug.vsa.service.IEcUgVSAService
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.minis.api.IMinisApiService
import com.ss.android.ugc.aweme.minis.api.MinisRawAdInfo
import com.ss.android.ugc.aweme.structure.api.ICommerceService
import com.bytedance.hybrid.spark.SparkContext
import java.util.Locale

class LandingPageHandler : BaseJsbHandler<LandingPageParamModel>() {

    companion object {
        /**
         * Looks up a raw ad only when extra carries a non-empty searchAdCacheKey, so a set cid
         * alone returns null. The search-ad dependency's aweme is tried first, then the aweme
         * service by cid. The cid goes through toLong, so a non-numeric cid throws here. The only
         * caller shown is inside a try block, which turns that into a failure.
         */
        fun findRawAd(paramModel: LandingPageParamModel): AwemeRawAd? {
            val cacheKey = paramModel.extra?.searchAdCacheKey
            if (cacheKey != null && StringChecks.isNotEmpty(cacheKey)) {
                val adIdStr = paramModel.cid?.toLong().toString()
                val dependency =
                    GlobalSearchAdModuleProxy.module()?.getDependency(cacheKey)?.getDependency()
                val rawAd = dependency?.aweme?.awemeRawAd
                    ?: pluggableSpi(IAwemeService::class.java)?.getAwemeById(adIdStr)?.awemeRawAd
                return rawAd
            }
            return null
        }

        /**
         * Returns null both for a null map and when Gson serialization throws, after logging the
         * exception. Callers can pass the result straight into optional bcmJson fields.
         */
        fun bcmToJson(bcm: Map<String, Any>?): String? {
            return if (bcm != null) {
                try {
                    GsonHelper.toJson(bcm)
                } catch (e: Exception) {
                    logException(e)
                    null
                }
            } else {
                null
            }
        }
    }

    /**
     * Resolved on first use, which in this class happens only on the router path.
     */
    val modelTransform: ICRouterModelTransform by lazy {
        ServiceManager.get().getService(ICRouterModelTransform::class.java)
    }

    /**
     * Maps an ad record id to the wall-clock millisecond time of its most recent click attempt;
     * entries are written by handle and never removed here.
     */
    val lastClickTimes by lazy {
        mutableMapOf<String, Long>()
    }

    fun appendBtmToken(paramModel: LandingPageParamModel, url: String): String {
        val btmParams = paramModel.extra?.btmParams ?: return url
        btmParams.btm ?: return url
        val uri = UriProtector.parse(url)
        val scheme = uri.scheme?.lowercase(Locale.ROOT) ?: return url
        if (scheme !in listOf("aweme", "snssdk1180", "snssdk1123", "sslocal")) return url
        val tokenValue = BtmSDK.createJumpSourceBtmToken(
            btmParams.btm ?: "",
            PageFinder.via(IBridgeSdkContext?.view),
            BcmParams.fromMap(btmParams.bcm),
        )
        return uri.buildUpon().appendQueryParameter("source_btm_token", tokenValue)
            .build().toString()
    }

    /**
     * Prefers the bridge's own context while its activity is alive, else the top activity from
     * ActivityStack; the result can still be null when neither exists.
     */
    fun resolveContext(): Context? {
        val live = IBridgeSdkContext?.context?.takeIf { isContextAlive(it) }
        return live ?: ActivityStack.getTopHolder()?.activity
    }

    /**
     * A context that resolves to no activity, such as an application context, counts as alive; an
     * activity counts only while it is neither finishing nor destroyed.
     */
    private fun isContextAlive(context: Context): Boolean {
        return when (val activity = ActivityFinder.findActivity(context)) {
            null -> true
            else -> !activity.isFinishing && !activity.isDestroyed
        }
    }

    override fun handle(
        paramModel: LandingPageParamModel,
        block: CompletionBlock<XBaseResultModel>,
        type: BridgeContext.BridgeType
    ) {
        val containerId = IBridgeSdkContext?.containerID
        val container = SparkContext.findContainer(containerId)
        // The ad record service found here drives the click filter below and, on the direct path,
        // supplies special info, the extra Bundle and a preferred Context.
        val adContext = container?.getService(AdRecordSource::class.java)

        // drop repeated clicks on the same record within 1.2 seconds
        if (LandingPageSettings.enableRapidClickFilter.value && adContext != null) {
            val recordId = adContext.recordId
            if (recordId != null) {
                val now = System.currentTimeMillis()
                val lastClick = lastClickTimes[recordId]
                // The timestamp is stored before the check, so filtered clicks also reset the
                // window. Clicks at 0, 1000 and 2000 ms are all filtered after the first because
                // each is within 1200 ms of the previous attempt.
                lastClickTimes[recordId] = now

                // The bound is inclusive: a click exactly 1200 ms after the previous one is
                // filtered, while one at 1201 ms passes.
                if (lastClick != null && (now - lastClick <= 1200L)) {
                    BridgeCallbacks.onFailure(block, 0, "rapid click filtered", null)
                    return
                }
            }
        }

        val refer = paramModel.refer

        // A "landing_page" refer skips the router attempt entirely and goes straight to the direct
        // path below.
        if (refer == "landing_page") {
            // compat for landing page
        } else {
            val vContainerId = IBridgeSdkContext?.containerID
            val vContainer = SparkContext.findContainer(vContainerId)
            val context = vContainer?.getService(AdRecordSource::class.java)
            val adId = AdLandingParamsFactory.getAwemeId(context)
            // The aweme may be null when the record has no known id; every later use on this path
            // tolerates null.
            val aweme = ServiceManager.get().getService(IAwemeService::class.java).getAwemeById(adId)
            ServiceManager.get().getService(ICRouterAdapterService::class.java)
                .let { service ->
                    val creativeId = AdLandingParamsFactory.getCreativeIdOf(aweme)
                    // Only when the adapter reports itself enabled for this aweme and creative is
                    // the router path taken. Otherwise control falls through to the direct path
                    // having done nothing but lookups.
                    if (service.isAdapterEnabled(1000, aweme, creativeId)) {
                        val btm = BtmTokenFactory.createToken(
                            paramModel.jsbSecureDataflowId,
                            this.name
                        )
                        // The token triple carries the sdk id in second and an error message in
                        // third; a missing sdk id fails the block with that message and ends
                        // handling.
                        val sdkId = btm.second ?: return BridgeCallbacks.onFailure<XBaseResultModel>(
                            block,
                            0,
                            btm.third,
                            null
                        )
                        // The chain is: the record's Context if its activity is alive, then
                        // resolveContext, then the application context, so ctx is never null.
                        val ctx = run {
                            val currentContainerId = IBridgeSdkContext?.containerID
                            val currentContainer = SparkContext.findContainer(currentContainerId)
                            currentContainer?.getService(AdRecordSource::class.java)
                                ?.getService(Context::class.java)
                                ?.takeIf { isContextAlive(it) }
                        } ?: resolveContext() ?: AppContextHolder.getApplicationContext()
                        // Ad parameters are added to paramModel.url first and the btm token last,
                        // so the token is appended after the ad query parameters.
                        val urlWithParams = AdLandingParamsFactory.buildUrl(
                            resolveContext(),
                            aweme,
                            paramModel.adClickFrom,
                            paramModel.url,
                        ).let { appendBtmToken(paramModel, it) }
                        // realUrl always starts as urlWithParams. The block's only effect is to
                        // store the JSB URL data on the raw ad when the setting is on, with a
                        // default of true, and an aweme exists.
                        var realUrl = run {
                            if (SettingsManager.getInstance().getBooleanValue(
                                    "enable_crouter_aweme_set_value",
                                    true
                                ) && aweme != null
                            ) {
                                AdUtils.getAwemeRawAd(aweme)?.apply {
                                    this.adWebUrlDataFromJsb = AdWebUrlDataFromJsb(
                                        paramModel.url,
                                        paramModel.title,
                                        true,
                                        true,
                                        refer,
                                        1,
                                        bcmToJson(paramModel.extra?.btmParams?.bcm),
                                        null,
                                    )
                                }
                            }
                            urlWithParams
                        }
                        // Jump data is parsed only when present, global quick action is enabled on
                        // the raw ad and the setting is on. A parse failure yields null, leaving
                        // quickActionModel null below.
                        val model = if (
                            paramModel.jumpData != null && aweme?.awemeRawAd?.isGlobalEnableQuickAction == true
                            && SettingsManager.getInstance().getBooleanValue(
                                "enable_open_landpage_parse_jump_data",
                                true
                            )
                        ) {
                            runCatching {
                                GsonHelper.getJsonParseGson()
                                    .fromJson(
                                        paramModel.jumpData,
                                        CRouterJSBJumpDataModel::class.java
                                    )
                            }.getOrNull()
                        } else {
                            null
                        }
                        // The shopping service may return a replacement URL; a null service or
                        // result leaves realUrl as built.
                        pluggableSpi(IFeedAdShoppingService::class.java)
                            ?.bindShoppingView(aweme, realUrl, false)?.also { url ->
                                "handleJumpByCRouter: appendPDPUrlParams after url $url"
                            }?.let {
                                realUrl = it
                            }
                        // The router gets the resolved context, a fixed click payload and the ad
                        // parameters; jumpParams.realUrl is the raw paramModel.url while finalUrl
                        // is the rewritten one.
                        ServiceManager.get()
                            .getService(ICRouterManager::class.java).createRouter(
                                CRouterContext(
                                    context = ctx,
                                    awemeId = aweme?.aid ?: "",
                                    aweme = aweme,
                                    rawAd = aweme?.let { AdUtils.getAwemeRawAd(it) },
                                    gmt = modelTransform.transform(aweme?.let { AdUtils.getAwemeRawAd(it) }),
                                ),
                                CRouterClickPayload(
                                    serialId = "all_jsb",
                                    parentId = refer,
                                    draftId = "draw_ad",
                                    enterLinkType = 1000,
                                    enterMethod = refer,
                                ),
                                CRouterAdParams(
                                    finalUrl = realUrl,
                                    sdkId = sdkId,
                                    isFallback = false,
                                    jumpParams = CRouterJumpParams(
                                        realUrl = paramModel.url,
                                        blankOpenStyle = paramModel.landingStyle?.toInt()
                                            ?: 0,
                                        noneBlankOpenStyle = paramModel.landingExitStyle?.toInt()
                                            ?: 0,
                                        lynxShowType = paramModel.lynxShowType?.toInt()
                                            ?: 0,
                                        lynxPresentationStyle = paramModel.lynxPresentationStyle?.toInt()
                                            ?: 0,
                                        useSystemBrowserInApp = (paramModel.useSystemBrowserInApp ?: 0) == 1 || pluggableSpi(
                                            IOpenCCTUtils::class.java
                                        )?.shouldOpenWithCct(paramModel.url) == true,
                                        nativeSiteCustomData = paramModel.nativeSiteCustomData
                                            ?: aweme?.awemeRawAd?.nativeSiteCustomData,
                                        shouldUseActivity = paramModel.shouldUseActivity == true,
                                        bcmJson = bcmToJson(paramModel.extra?.btmParams?.bcm),
                                        reportAdExtraData = paramModel.reportAdExtraData,
                                        quickActionModel = model?.quickActionModel,
                                    ),
                                ),
                                { success: Boolean ->
                                    if (success) {
                                        // A router success is reported with code 1, and any
                                        // failure with "can not handle url"; the block is
                                        // completed only from this callback.
                                        val result = ModelFactory.create<XBaseResultModel>(
                                            LandingPageResultModel::class.java,
                                            IBridgeSdkContext?.containerID
                                        ) as LandingPageResultModel
                                        result.code = 1
                                        block.onSuccess(result, "")
                                    } else {
                                        BridgeCallbacks.onFailure<XBaseResultModel>(block, 0, "can not handle url", null)
                                    }
                                },
                                context?.getService(Bundle::class.java)
                                    ?.getBoolean("not_open_by_profile_page") != true
                            ).run {
                                // The callback is attached before start so it is in place when the
                                // router begins.
                                setCallback(CRouterCallback(aweme))
                                start()
                            }
                        // Once the router is started, the direct path below must not also open the
                        // page.
                        return
                    }
                }
        }

        // Direct path, reached for the "landing_page" refer or when the router adapter is
        // disabled.
        val ctx = resolveContext()
        val btm = BtmTokenFactory.createToken(
            paramModel.jsbSecureDataflowId,
            this.name
        )
        // Token failure is handled as on the router path and happens before the empty-URL check,
        // so an empty URL still triggers token creation.
        val sdkId = btm.second ?: return BridgeCallbacks.onFailure<XBaseResultModel>(
            block,
            0,
            btm.third,
            null
        )

        val adSpecialInfo = adContext?.getService(AdSpecialInfoHolder::class.java)
        // Special info is refreshed before its AdOpenConfig component is read, so the component
        // reflects current state.
        adSpecialInfo?.refresh()
        val nativeSpecialInfo = adSpecialInfo?.getComponent(AdOpenConfig::class.java)
        val creativeId = paramModel.cid
        var url = paramModel.url

        if (url.isEmpty()) {
            BridgeCallbacks.onFailure<XBaseResultModel>(block, 0, "empty url", null)
            return
        }
        // The VSA service may supply a landing URL; a null or blank result keeps the current URL.
        pluggableSpi(IEcUgVSAService::class.java)?.let {
            val aweme = AdClickContextProvider.get()?.aweme
            val actUrl =
                it.resolveLandingUrl(ctx, aweme, url, paramModel.adClickFrom)
            if (!actUrl.isNullOrBlank()) {
                url = actUrl
            }
        }

        val aweme = AdClickContextProvider.get()?.aweme

        if (aweme != null && AdUtils.isMinisAd(aweme)) {
            if (url.startsWith("aweme://minis")) {
                val rawAd = AdClickContextProvider.get()?.aweme?.awemeRawAd
                val minisApiService = ServiceManager.get().getService(IMinisApiService::class.java)
                val placeFrom = "ads_${paramModel.refer}"
                val rawAdInfo = MinisRawAdInfo(
                    rawAd?.creativeId,
                    rawAd?.systemOrigin,
                    rawAd?.logExtra,
                )
                minisApiService.buildAdUrl(url, placeFrom, rawAdInfo)?.also {
                    url = it
                }
            }
        }
        // For paid-series ads the aweme is found by record id first and by the click context
        // second, and series_enter_entrance=ad_<refer> is added; a null helper result keeps the
        // URL.
        if (url.startsWith("aweme://paidcontent/innerfeed")) {
            val containerId = IBridgeSdkContext?.containerID
            val container = SparkContext.findContainer(containerId)
            val adRecordSource = container?.getService(
                AdRecordSource::class.java
            )
            val awemeId = AdLandingParamsFactory.getAwemeId(adRecordSource)
            val currentAweme = pluggableSpi(IAwemeService::class.java)?.getAwemeById(awemeId)
                ?: AdClickContextProvider.get()?.aweme
            if (AdUtils.isPaidSeriesAd(currentAweme)) {
                url = SeriesUrlHelper.addQueryParameter(
                    url,
                    "series_enter_entrance",
                    "ad_${paramModel.refer}"
                ) ?: url
            }
        }

        val title = paramModel.title
        // Missing style and flag values default to 0; caching is checked only when checkCache is
        // exactly 1.
        val blankOpenStyle = paramModel.landingStyle ?: 0
        val noneBlankOpenStyle = paramModel.landingAccessStyle ?: 0
        val lynxType = paramModel.landingExitStyle ?: 0
        val isStartActivityOp = paramModel.shouldUseActivity == true
        val method = paramModel.refer
        val isSystemOpen = paramModel.useSystemBrowserInApp ?: 0
        val isCheckCache = paramModel.checkCache == 1
        val lynxShowType = paramModel.lynxShowType ?: 0
        val lynxPresentationStyle = paramModel.lynxPresentationStyle ?: 0

        // The btm token is appended after all scheme-specific rewrites, and the shopping service
        // may then replace the whole URL.
        url = appendBtmToken(paramModel, url)
        pluggableSpi(IFeedAdShoppingService::class.java)?.bindShoppingView(
            AdClickContextProvider.get()?.aweme,
            url,
            false
        )?.also {
            "handle: appendPDPUrlParams after url $it"
        }?.let {
            url = it
        }
        // May be null; when present it receives native-site custom data if no native special info
        // exists, and it is passed into the landing params.
        val extra = adContext?.getService(Bundle::class.java)
        // leaving this block normally means the page was opened
        run openLanding@{
            try {
                // A null or non-numeric cid throws at toLong or the non-null assertion; the catch
                // below reports it and the block fails. A shown pop-up counts as opening the page.
                if (isCheckCache) {
                    val adId = creativeId!!.toLong()
                    val style = blankOpenStyle.toInt()

                    val popUpService =
                        ServiceManager.get().getService(ICommerceService::class.java).landPageService
                            .find(AdPopUpService::class.java)
                    if (popUpService != null && popUpService.canShow(
                            style,
                            adId.toString(),
                            url
                        )
                    ) {
                        popUpService.show(adId.toString(), url)
                        return@openLanding
                    }
                }
                // Non-empty custom data goes to the native special info when available, else into
                // the extra Bundle; with neither present it is not stored.
                paramModel.nativeSiteCustomData?.takeIf { it.isNotEmpty() }?.let {
                    if (nativeSpecialInfo != null) {
                        nativeSpecialInfo.nativeSiteRef.setCustomData(it)
                    } else if (extra != null) {
                        putStringToBundle("bundle_native_site_custom_data", it, extra)
                    }
                }
                val btmJson = bcmToJson(paramModel.extra?.btmParams?.bcm)
                // Same fallback chain as the router path: the live record Context, then ctx, then
                // the application context.
                val ctxWithAlive = adContext?.getService(Context::class.java)
                    ?.takeIf { isContextAlive(it) } ?: ctx ?: AppContextHolder.getApplicationContext()
                // dispatch reports whether the landing request was handled; true leaves the block
                // as opened, false falls through to the failure below.
                if (AdEventSender.send(
                        context = ctxWithAlive,
                        params = AdLandingParamsFactory.create(
                            url,
                            title,
                            blankOpenStyle.toInt(),
                            noneBlankOpenStyle.toInt(),
                            lynxType.toInt(),
                            0,
                            null,
                            nativeSpecialInfo,
                            null,
                            extra,
                            method,
                            isSystemOpen.toInt(),
                            sdkId,
                            lynxShowType.toInt(),
                            lynxPresentationStyle.toInt(),
                            isStartActivityOp = isStartActivityOp,
                            onJumpResult = { },
                            bcmJson = btmJson,
                            reportAdExtraData = paramModel.reportAdExtraData,
                            jumpData = paramModel.jumpData,
                            rawAd = findRawAd(paramModel),
                        ),
                        intentCallback = { },
                    ).dispatch()
                ) {
                    return@openLanding
                }
            } catch (e: Throwable) {
                reportException(e)
            }
            // Reached when dispatch returns false or an exception was caught; the explicit return
            // keeps the success code after the block from running.
            BridgeCallbacks.onFailure<XBaseResultModel>(block, 0, "can not handle url", null)
            return
        }

        // Success path after a pop-up or a handled dispatch: an event is posted first, then the
        // block gets a code-1 result.
        EventHub.post(SimpleEventTwo())
        val bridgeContext = IBridgeSdkContext?.containerID
        val data = ModelFactory.create<XBaseResultModel>(
            LandingPageResultModel::class.java,
            bridgeContext
        ) as LandingPageResultModel
        data.code = 1
        block.onSuccess(data, "")
    }
}
