/*
 * Adjusts the WebView used for ad landing pages. It edits outgoing request headers and the user
 * agent according to experiment and settings flags, injects autofill scripts, and handles the end
 * of each page load. sendLoadResult is the load-end entry point: on success it calls injectJsForAd
 * with isFinish true, and on failure it does so only when an inject time is configured. After that
 * it reports progress, survey and load results, calls sendPerformanceReport and may start an AI
 * autofill session. State shared across calls lives in AdWebModel (autofillJsInjected, firstPage,
 * utmParams), in AutofillManager2's static fields and in JsInjector.requestRegistry.
 */
package app.ui

import android.os.Build
import android.telephony.TelephonyManager
import android.webkit.WebView
import com.bytedance.bpea.basics.findCert
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.ugc.appcontext.IAppContextService
import com.bytedance.keva.Keva
import com.bytedance.lynx.hybrid.webkit.WebKitView
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.ad.feed.landpage.preload.ICommerceGeckoPreloadService
import com.ss.android.ugc.aweme.ad.preload.IAdLandPagePreloadService
import com.ss.android.ugc.aweme.autofill.IAdAutofillService
import com.ss.android.ugc.aweme.autofill.setting.OptAdAutofillInjectExp
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.landpage.survey.AdLandPageSurveyServiceImpl
import com.ss.android.ugc.aweme.landpage.survey.IAdLandPageSurveyService
import com.ss.android.ugc.aweme.passkey.IABJumpACTConfigExp
import com.ss.android.ugc.aweme.structure.api.ICommerceService
import com.ss.android.ugc.aweme.web.experiment.IABWebViewHeaderSpecificationExperiment
import com.ss.android.ugc.aweme.web.experiment.OptIABLoadFailExp
import com.ss.android.ugc.aweme.web.experiment.ShouldDropLoadFinishInTypeExt
import com.ss.android.ugc.aweme.web.experiment.WebViewXRequestedWithExperiment
import com.ss.android.ugc.aweme.web.service.IAdWebUIUtils
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.Locale

object AdWebViewHelper {

    @JvmField
    var enabledFlag: Boolean = false

    @JvmStatic
    fun addRequestHeaders(url: String, headers: MutableMap<String, String>) {
        // The header is overridden with an empty value rather than removed from the map.
        if (OptIABLoadFailExp.clearSecChUa) {
            headers["sec-ch-ua"] = ""
        }
        if (OptIABLoadFailExp.clearXRequestedWith) {
            headers["x-requested-with"] = ""
            // Returning here skips the host allow-list below, so the blank value set on the
            // previous line is what the caller gets.
            return
        }
        val host = UriProtector.parse(url).host
        var config = WebViewXRequestedWithExperiment.defaultConfig
        // A null setting keeps the default config. Any exception, including a failed cast of the
        // fetched object, also falls back to the default.
        try {
            val primaryProvider = SettingsManager2.getPrimaryProvider()
            val type = WebViewXRequestedWithExperiment.WebViewXRequestedWithConfig::class.java
            val defaultConfig = WebViewXRequestedWithExperiment.defaultConfig
            val fetched = primaryProvider.getObject(
                type,
                defaultConfig,
                "webview_x_requested_with_config",
                true
            ) as WebViewXRequestedWithExperiment.WebViewXRequestedWithConfig?
            if (fetched != null) {
                config = fetched
            }
        } catch (e: Exception) {
            config = WebViewXRequestedWithExperiment.defaultConfig
        }
        val hostList = config.hostList
        // A null or empty host list leaves the headers unchanged.
        if (hostList != null && hostList.isNotEmpty()) {
            val hostList2 = config.hostList
            if (hostList2 != null) {
                val iterator = hostList2.iterator()
                while (iterator.hasNext()) {
                    if (host == iterator.next()) {
                        headers["x-requested-with"] = config.xRequestedWith
                        // Only the first matching entry matters, so duplicate hosts in the list
                        // make no difference.
                        break
                    }
                }
            }
        }
    }

    /**
     * Returns silently when there is no context or the context has no AdWebModel dependency.
     * JSONException can escape from the put calls on adInfoMethodObj.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun injectJsForAd(webView: WebView, url: String?, context: SparkContext?, isFinish: Boolean) {
        if (context == null) {
            return
        }
        val adWebModel = context.getDependency(AdWebModel::class.java) ?: return
        // This check sits outside the autofillJsInjected guard. It therefore runs on every call,
        // clearing autofill state and triggering the preload each time the int setting equals 1
        // and the model enables autofill.
        if (SettingsManager2.getPrimaryProvider().getIntValue(
                31744,
                0,
                "ad_autofill_resource_fetch_scene",
                true
            ) == 1 && adWebModel.autofillEnable()
        ) {
            ServiceManager.get().getService(IAdAutofillService::class.java).clearAutofillState()
            ServiceManager.get().getService(ICommerceGeckoPreloadService::class.java).preload()
        }
        val parsedUrl = ParsedUrl.parse(url)
        // The main injection runs at most once per model, because autofillJsInjected is set at the
        // end of this block even when the inner conditions fail. A URL with query
        // is_instant_page=1 skips the whole block, including AutofillHelper.injectAutofillScript.
        if (parsedUrl?.queryParameter("is_instant_page") != "1" && !adWebModel.autofillJsInjected) {
            val adInfoMethodObj = adWebModel.adInfoMethodObj
            val requestId = adWebModel.requestId
            // Preview mode, or a missing ad info object or request id, skips the logging and
            // direct injection, but not the AutofillHelper call below.
            if (adInfoMethodObj != null && requestId != null && !adWebModel.isPreviewMode) {
                // A null url passes this check; only pages starting with about:blank are skipped.
                if (url == null || !url.startsWith("about:blank")) {
                    // These shared AutofillManager2 fields are set before getAutofillFields and
                    // isAutofillEnabled are read.
                    AutofillManager2.url = url
                    AutofillManager2.adInfo = adInfoMethodObj
                    // The cached script defaults to an empty string when the "autofill_js" key is
                    // absent.
                    val autofillJs = Keva.getRepo("autofill_info").getString("autofill_js", "")
                    var autofillFields: Any? = AutofillManager2.getAutofillFields()
                    if (autofillFields == null) {
                        autofillFields = "[]"
                    }
                    val autofillEnable = adWebModel.autofillEnable()
                    // The fail code starts from AutofillManager2 and is forced to -1 when autofill
                    // is enabled. It becomes 6 only when the cached script is empty and
                    // opt_autofill_js_inject is off. Otherwise the computed code is kept.
                    var autofillFailCode = AutofillManager2.autofillFailCode(autofillEnable)
                    val isAutofillEnabled = AutofillManager2.isAutofillEnabled(
                        adWebModel.autofillEnable()
                    )
                    if (isAutofillEnabled) {
                        autofillFailCode = -1
                    } else if (autofillJs.length == 0 && !SettingsManager2.getPrimaryProvider().getBoolValue(
                            31744,
                            "opt_autofill_js_inject",
                            true,
                            false
                        )
                    ) {
                        autofillFailCode = 6
                    }
                    val cid = adInfoMethodObj.optString("cid") ?: ""
                    var logExtra = adInfoMethodObj.optString("log_extra")
                    if (logExtra == null) {
                        logExtra = ""
                    }
                    // The event is sent before any injection is attempted, so it records the
                    // decision rather than the outcome of the script evaluation.
                    val event = AdEventFactory.create(
                        "ad_wap_stat",
                        "inject_js",
                        cid,
                        logExtra,
                        null
                    )
                    event.addStringParam("autofill", "refer")
                    event.addParam(url as Any?, "url")
                    event.addParam(adWebModel.isFirstPage as Any, "first_page")
                    event.addParam(autofillFields.toString() as Any, "autofill_fields")
                    event.addParam((if (isAutofillEnabled) 1 else 0) as Any, "autofill_enable")
                    event.addParam(autofillFailCode as Any, "fail_reason")
                    event.send()
                    if (AutofillManager2.isAutofillEnabled(adWebModel.autofillEnable())) {
                        val autofillEnable2 = adWebModel.autofillEnable()
                        val autofillFields2: Any = AutofillManager2.getAutofillFields() ?: "[]"
                        val canAutoFill = AutofillManager2.isAutofillEnabled(autofillEnable2)
                        // Adds the url to the model's shared JSON object. Later serializations of
                        // adInfoMethodObj, such as the one in sendPerformanceReport, include it.
                        adInfoMethodObj.put("url", url)
                        val autofillInfo = JSONObject()
                        autofillInfo.put("autoFillField", autofillFields2)
                        autofillInfo.put("canAutoFill", canAutoFill)
                        // There are two injection paths. The first uses direct placeholder
                        // substitution when the iframe switch is off and a cached script exists.
                        // The second queues an AutofillCallback when opt_autofill_js_inject or the
                        // iframe switch is on. If neither condition holds, no script is injected
                        // here.
                        if (!IframeInjectSwitch.isEnabled() && TextEmptyUtils.isNotEmpty(autofillJs)) {
                            // Fill the placeholders of the cached script with the ad and autofill data
                            val jsCode = autofillJs.replace(
                                "\"/** adInfo **/\"", adInfoMethodObj.toString(), true
                            ).replace(
                                "\"/** autoFillInfo **/\"",
                                ViewUtils2.toJsonString(autofillInfo),
                                true
                            )
                            // Held through a WeakReference, so the shared holder does not keep the
                            // WebView alive.
                            AutofillManager2.webViewRef = WeakReference(webView)
                            webView.evaluateJavascript(jsCode, EvaluateJsCallback.INSTANCE)
                        } else if (SettingsManager2.getPrimaryProvider().getBoolValue(
                                31744,
                                "opt_autofill_js_inject",
                                true,
                                false
                            ) || IframeInjectSwitch.isEnabled()
                        ) {
                            JsInjectRegistry.evaluateOrQueue(
                                webView, AutofillCallback(adInfoMethodObj, autofillInfo)
                            )
                        }
                    }
                }
            }

            // Runs for every first non-instant call, even when the branch above was skipped.
            // loadState is "load_finish" or "load_fail" depending on isFinish.
            AutofillHelper.injectAutofillScript(
                webView,
                adWebModel.adInfoMethodObj,
                adWebModel.requestId,
                url,
                adWebModel,
                sparkContext = context,
                loadState = if (isFinish) "load_finish" else "load_fail"
            )
            adWebModel.autofillJsInjected = true
        }
        // Runs on every call. A missing raw ad or autofill model means false.
        val autofillModelEnabled = adWebModel.awemeRawAd?.autofillModel?.enable ?: false
        AutofillManager2.setEnable(autofillModelEnabled)
        AutofillHelper.reportAutofillEvent(
            adWebModel.awemeRawAd?.autofillModel?.enable ?: false,
            url,
            false,
            AdSourceType.AD,
            webView,
            adWebModel
        )
    }

    /**
     * Applies a fixed sequence of string edits. Some checks look at originalUa and others at the
     * partly edited ua, so reordering the steps changes the result. Every replace here is
     * case-sensitive and removes all occurrences.
     */
    @JvmStatic
    fun adjustUserAgent(originalUa: String, isMainFrame: Boolean): String {
        var ua = originalUa
        if (OptIABLoadFailExp.removeWvAndVersion) {
            ua = ua.replace("; wv", "", false)
        }
        // enable_google_ua defaults to true, and a failed lookup keeps it true.
        var enableGoogleUa = true
        try {
            SettingsManager.getInstance()
            val enableBrowserUa = SettingsManager.getBooleanValue("enable_google_ua", enableGoogleUa)
            enableGoogleUa = enableBrowserUa
        } catch (e: Throwable) {
            ErrorReporter19.report(e)
        }
        // A main-frame request with enable_google_ua on always strips "; wv". Every other
        // combination strips it only when delete_iab_ua_wv is set.
        if (!enableGoogleUa || !isMainFrame) {
            var deleteWv = false
            try {
                val primaryProvider = SettingsManager2.getPrimaryProvider()
                val value =
                    primaryProvider.getBoolValue(31744, "delete_iab_ua_wv", true, false)
                deleteWv = value
            } catch (e: Throwable) {
                ErrorReporter19.report(e)
            }
            if (deleteWv) {
                ua = ua.replace("; wv", "", false)
            }
        } else {
            ua = ua.replace("; wv", "", false)
        }
        var deleteIabUaVersion = false
        try {
            val primaryProvider2 = SettingsManager2.getPrimaryProvider()
            val value2 =
                primaryProvider2.getBoolValue(31744, "delete_iab_ua_version", true, false)
            deleteIabUaVersion = value2
        } catch (e: Throwable) {
            ErrorReporter19.report(e)
        }
        if (deleteIabUaVersion) {
            var hasReducedChrome = false
            var versionToken = ""
            for (token in ua.split(" ")) {
                if ((token.startsWith("Chrome/") && token.endsWith(".0.0.0")) || OptIABLoadFailExp.removeWvAndVersion) {
                    hasReducedChrome = true
                }
                if (token.startsWith("Version/")) {
                    // If several Version/ tokens exist, the last one wins.
                    versionToken = token
                }
            }
            if (OptIABLoadFailExp.removeWvAndVersion && TextEmptyUtils.isNotEmpty(versionToken)) {
                // The match includes a leading space, so a Version/ token at the very start of the
                // string is not removed.
                ua = ua.replace(" $versionToken", "", false)
            } else if (hasReducedChrome && TextEmptyUtils.isNotEmpty(versionToken)) {
                ua = ua.replace(" $versionToken", "", false)
            }
        }
        // Checking originalUa rather than ua keeps the suffix from being appended twice when the
        // input already carries it.
        if (ConstantHolderHarborFour.value.value as Boolean && !originalUa.contains(" RevealType/Dialog")) {
            ua = ua + " RevealType/Dialog"
        }
        val jumpConfig = IABJumpACTConfigExp.enableModel
        // The jump UA is appended only when the flag is on, the configured string is non-empty and
        // originalUa does not already contain it.
        if (jumpConfig.value?.enableIABJumpACT ?: false) {
            val jumpUa = jumpConfig.value?.ua ?: ""
            if (TextEmptyUtils.isNotEmpty(jumpUa)) {
                val existingJumpUa = jumpConfig.value?.ua ?: ""
                if (!originalUa.contains(existingJumpUa)) {
                    ua = ua + " " + jumpUa
                }
            }
        }
        val configValue = IABWebViewHeaderSpecificationExperiment.config.value
        // Replaces everything up to the matched core with the standard WebView UA and keeps the
        // rest. For example, with standard "Mozilla/5.0 (Linux; Android 14; X)
        // AppleWebKit/537.36", the core is everything after the first space. Then ua "Foo (Linux;
        // Android 14; X) AppleWebKit/537.36 Extra" becomes "Mozilla/5.0 (Linux; Android 14; X)
        // AppleWebKit/537.36 Extra".
        if (configValue.startWithStandardWebViewUA) {
            val appContextService =
                pluggableSpi(IAppContextService::class.java) as IAppContextService?
            if (appContextService != null) {
                val applicationContext = appContextService.applicationContext
                if (applicationContext != null) {
                    val userAgent = ViewUtils2.getUserAgent(applicationContext)
                    val indexOf = userAgent.indexOf(" ")
                    if (indexOf >= 0) {
                        val substring = userAgent.substring(indexOf + 1)
                        val indexOf2 = ua.indexOf(substring)
                        // If earlier edits changed ua so the core no longer appears verbatim, ua
                        // is left unchanged.
                        if (indexOf2 >= 0) {
                            val substring2 = ua.substring(indexOf2 + substring.length)
                            ua = userAgent + substring2
                        }
                    }
                }
            }
        }
        // Appends " Android(" + items joined by "; " + ")". Items appear in a fixed order:
        // sdk/release, dpi, WxH, manufacturer[/brand], model, device, hardware, locale_country.
        // Any item that cannot be read is simply left out.
        if (configValue.withDeviceInformation) {
            val arrayList = ArrayList<String>()
            val sdkInt = Build.VERSION.SDK_INT
            arrayList.add("$sdkInt/" + Build.VERSION.RELEASE)
            val appContextService2 =
                pluggableSpi(IAppContextService::class.java) as IAppContextService?
            val applicationContext2 = appContextService2?.applicationContext
            val densityDpi = applicationContext2?.resources?.displayMetrics?.densityDpi
            if (densityDpi != null) {
                arrayList.add("${densityDpi}dpi")
            }
            val widthPixels = applicationContext2?.resources?.displayMetrics?.widthPixels
            val heightPixels = applicationContext2?.resources?.displayMetrics?.heightPixels
            if (widthPixels != null && heightPixels != null) {
                arrayList.add("${widthPixels}x$heightPixels")
            }
            val manufacturer = Build.MANUFACTURER
            val brand = Build.BRAND
            // "unknown" is the value Build reports for an unavailable field. The brand is added
            // only when it is known and differs from the manufacturer, and it is dropped whenever
            // the manufacturer is unknown.
            if (manufacturer != "unknown") {
                if (brand != "unknown" && brand != manufacturer) {
                    arrayList.add("$manufacturer/$brand")
                } else {
                    arrayList.add(manufacturer)
                }
            }
            val model = Build.MODEL
            if (model != "unknown") {
                arrayList.add(model)
            }
            val device = Build.DEVICE
            if (device != "unknown") {
                arrayList.add(device)
            }
            val hardware = Build.HARDWARE
            if (hardware != "unknown") {
                arrayList.add(hardware)
            }
            val locale: Locale?
            if (sdkInt >= 24) {
                locale = applicationContext2?.resources?.configuration?.locales?.get(
                    0
                )
            } else {
                locale = applicationContext2?.resources?.configuration?.locale
            }
            val localeTag = if (locale != null) {
                ViewUtils2.toLocaleTag(locale)
            } else null
            // Country comes from the locale, then the SIM, then the network
            val countryCode: String? = try {
                var country: String? = if (locale != null) {
                    LocaleTagFormatter.getCountry(locale)
                } else null
                // The SIM lookup runs only when the locale gives no country. The guarded
                // networkCountryIso call runs only when the SIM lookup is empty or throws.
                if (!TextEmptyUtils.isNotEmpty(country)) {
                    val manager = if (applicationContext2 != null) {
                        ViewUtils2.getSystemService(applicationContext2, "phone") as? TelephonyManager
                    } else null
                    country = if (manager != null) {
                        var telephonyCountry: String? = try {
                            TelephonyCountryIso.getCountryIso(manager) as String?
                        } catch (e: Throwable) {
                            null
                        }
                        if (!TextEmptyUtils.isNotEmpty(telephonyCountry)) {
                            val cert = if (BpeaFlag.useCertProvider) findCert(
                                "bpea-getNetworkCountryIso",
                                1476440071
                            ) else CountryIsoCert.cert
                            // The result is uppercased with Locale.ROOT so the device language
                            // cannot change the casing. A null from the guarded call fails the
                            // String cast and ends in the outer catch, which yields a null
                            // country.
                            telephonyCountry = (CountryIsoProvider.guard(2802, cert).call {
                                manager.networkCountryIso
                            } as String).uppercase(Locale.ROOT)
                        }
                        telephonyCountry
                    } else null
                }
                country
            } catch (e: Throwable) {
                null
            }
            // The locale entry is added only when both the tag and the country are non-empty.
            // Otherwise that item is omitted and the rest of the list is kept.
            if (TextEmptyUtils.isNotEmpty(localeTag) && TextEmptyUtils.isNotEmpty(countryCode)) {
                arrayList.add("${localeTag}_${countryCode}")
            }
            ua += " Android(" + arrayList.joinToString("; ") + ")"
        }
        return ua
    }

    /**
     * Nothing happens when webView or url is null. Otherwise the "ad_webview_load_finish" event is
     * posted for both success and failure, before the branch on result.
     */
    @JvmStatic
    fun sendLoadResult(
        wrapper: LoadParams2,
        webView: WebView?,
        url: String?,
        result: Boolean,
        type: Int,
        reason: String?
    ) {
        if (webView == null) {
            return
        }
        if (url != null) {
            wrapper.navigationTracker?.updateNavigationState()
            wrapper.loadingIndicator?.setFinished(true)
            val hashMap = HashMap<String, String>()
            // An empty url leaves the payload without a "url" key.
            if (!url.isEmpty()) {
                hashMap["url"] = url
            }
            val currentTimeMillis = System.currentTimeMillis()
            WebJsBridgeHandler()
            val payload = WebJsBridgeHandler.buildPayload(hashMap)
            EventBusWrapper.pushEvent(
                TrackedEvent(
                    currentTimeMillis,
                    payload,
                    "ad_webview_load_finish"
                )
            )
            if (result) {
                val adWebModel = wrapper.adWebModel
                adWebModel?.resourceModel?.prefetchTaskMonitor?.clear()
                wrapper.adWebModel?.currentUrl = url
                val adWebModel2 = wrapper.adWebModel
                // firstPage comes from the loader's load index and defaults to 1 when there is no
                // index holder. The iframe injection further down depends on this value being 1.
                adWebModel2?.firstPage = wrapper.pageIndexHolder?.loadIndex ?: 1
                val adWebModel3 = wrapper.adWebModel
                // The UTM fetch is launched on the IO dispatcher only while the model has no
                // utmParams yet.
                if (adWebModel3 != null
                    && (UtmParamAttacher.isDirectUtmAd(adWebModel3.awemeRawAd)
                            || UtmParamAttacher.isIabUtmAttachEnabled(adWebModel3.awemeRawAd))
                    && adWebModel3.utmParams == null
                ) {
                    CoroutineLauncher6.launch(
                        EmptyCoroutineScope.INSTANCE,
                        CoroutineDispatchers.ioDispatcher, null, UtmParamsFetcher(adWebModel3, null), 2
                    )
                }
                // Runs after currentUrl and firstPage are updated, so the injection sees this
                // page's state.
                injectJsForAd(webView, url, wrapper.sparkContext, true)
                val webUiChecker = wrapper.webUiChecker
                if (webUiChecker != null) {
                    try {
                        if (ServiceManager.get()
                                .getService(IAdWebUIUtils::class.java)
                                .isPageError(webUiChecker.pageUrl)
                        ) {
                            // The page error script is queued only when the counter is 0 or has
                            // reached maxCount, and the lazy setting is true. With maxCount 3,
                            // counts 0 and 3 or more queue it, while counts 1 and 2 do not. Any
                            // exception is reported and does not stop the finish handling.
                            val config = webUiChecker.historyManager.getConfig()
                            if ((AdLoadCounter.get(config.counterKey) == 0 || AdLoadCounter.get(
                                    config.counterKey
                                ) >= config.maxCount) && PlayerSettingsHolderR.lazySetting.value as Boolean
                            ) {
                                JsInjectRegistry.evaluateOrQueue(
                                    webView, PageErrorScriptCallback(webUiChecker)
                                )
                            }
                        }
                    } catch (e: Exception) {
                        ErrorReporter19.report(e)
                    }
                }
                wrapper.bridgeHandler?.onPageFinished(webView, true)
                wrapper.urlRecorder?.recordUrl(webView.url)
                wrapper.adWebModel?.adCommonData?.hasLoadFinishOrError = true
                ServiceManager.get()
                    .getService(ICommerceService::class.java).getWebBridge().onWebLoadFinish(
                        wrapper.adWebModel, webView, wrapper.sparkContext
                    )
                val trackHandler = wrapper.trackHandler
                val adWebModel4 = wrapper.adWebModel
                // The track handler receives null when the view is not a WebKitView.
                trackHandler.webKitView = webView as? WebKitView
                trackHandler.onLoadStateChanged(false, true, adWebModel4)
                wrapper.loadListener?.onLoadComplete()
                wrapper.progressBarController?.onPageLoaded()
                // A successful load resets the consecutive failure count.
                wrapper.adWebModel?.failMsgModel?.consecutiveTimes = 0
            } else {
                // On failure, the autofill injection runs only when an inject time is configured,
                // and it runs with loadState "load_fail".
                if (TextEmptyUtils.isNotEmpty(OptAdAutofillInjectExp.config.value.injectTime)) {
                    injectJsForAd(webView, url, wrapper.sparkContext, false)
                }
                ServiceManager.get()
                    .getService(ICommerceService::class.java)
                    .getWebBridge().onWebLoadFail(wrapper.sparkContext, type, reason)
            }
            try {
                // Builds {"iab_load_progress_update":{"progressType":"loadFinish"|"loadFail"}}.
                // Failures while sending are swallowed.
                val progress = JSONObject()
                val progressType = if (result) "loadFinish" else "loadFail"
                progress.put("progressType", progressType)
                val message = JSONObject()
                message.put("iab_load_progress_update", progress)
                val invokeEvent = JsProgressMessage(message)
                ServiceManager.get().getService(ICommerceService::class.java)
                    .getWebBridge().sendEvent(invokeEvent, wrapper.sparkContext)
            } catch (e: Throwable) {
            }
            val surveyService: IAdLandPageSurveyService = AdLandPageSurveyServiceImpl.getInstance()
            val isFromLynxPage = wrapper.adWebModel?.isFromLynxPage ?: false
            surveyService.onPageLoadEnd(isFromLynxPage)
            val adWebModel5 = wrapper.adWebModel
            if (adWebModel5 != null) {
                val url2 = adWebModel5.url
                // Reports the model's url, not the url argument, unless AdUrlFilter excludes it. A
                // null reason is sent as an empty string.
                if (url2 != null && !AdUrlFilter.isExcluded(url2)) {
                    val eventHandler = ServiceManager.get()
                        .getService(ICommerceService::class.java)
                        .getWebBridge().getHandler(AdEventHandler::class.java)
                    val creativeId = adWebModel5.realCreativeId.toString()
                    eventHandler?.reportLoadResult(
                        type,
                        creativeId,
                        url2,
                        reason ?: "",
                        adWebModel5.sessionId,
                        result
                    )
                }
            }
            val failed =
                !result
            // Status 0 means success and 1 means failure.
            sendPerformanceReport(wrapper, webView, if (failed == false) 0 else 1)
            if (SettingsManager2.getPrimaryProvider().getBoolValue(
                    31744,
                    "commerce_iframe_inject_first_page_disable_v3",
                    true,
                    false
                )
            ) {
                val adWebModel6 = wrapper.adWebModel
                val iframeSupported =
                    AutofillIframeSupport.isSupported()
                val autofillOptimizeEnabled = SettingsManager2.getPrimaryProvider()
                    .getBoolValue(31744, "commerce_iframe_autofill_optimize_enable_v2", true, false)
                // On failure, firstPage still holds the value from an earlier successful load,
                // because it is only updated in the success branch.
                if (adWebModel6 != null && adWebModel6.firstPage == 1 && iframeSupported && autofillOptimizeEnabled) {
                    try {
                        AutofillHelper.injectAutofillScript(
                            webView,
                            adWebModel6.adInfoMethodObj,
                            adWebModel6.requestId,
                            adWebModel6.url,
                            adWebModel6,
                            true
                        )
                    } catch (e: Exception) {
                        ErrorReporter19.report(e)
                    }
                }
            }
            val companion = JsInjector
            val adWebModel7 = wrapper.adWebModel
            SettingsManager.getInstance()
            // AI autofill needs the setting, AutofillHelper.canAutofill and a non-empty channel
            // name on the raw ad.
            if (SettingsManager.getBooleanValue("ad_autofill_ai_info_enable", false)) {
                val autofillEnabled =
                    adWebModel7?.awemeRawAd?.autofillModel?.enable == true
                if (AutofillHelper.canAutofill(null, autofillEnabled) && adWebModel7 != null) {
                    val awemeRawAd = adWebModel7.awemeRawAd
                    if (awemeRawAd != null) {
                        val channelName = awemeRawAd.channelName
                        if (!channelName.isNullOrEmpty()) {
                            val requestRegistry = JsInjector.requestRegistry
                            val sessionAd = adWebModel7.awemeRawAd
                            // Interrupts a pending session and registers a new one keyed by its start time
                            val requestId = synchronized(requestRegistry) {
                                if (sessionAd != null) {
                                    // Only the first unfinished session that has started
                                    // requesting or injecting is interrupted and reported. Then
                                    // stale entries are cleaned up and the new session is stored
                                    // under its start time.
                                    val activeSession = requestRegistry.sessions.values.firstOrNull {
                                        !it.isCompleted && (it.requestStarted || it.injectStarted)
                                    }
                                    if (activeSession != null) {
                                        activeSession.interruptReason = "new_request_start"
                                        activeSession.isCompleted = true
                                        requestRegistry.reportSession(activeSession)
                                    }
                                    requestRegistry.cleanup()
                                    val startTime = System.currentTimeMillis()
                                    val sessionState =
                                        SessionState3(
                                            startTime,
                                            WeakReference(sessionAd)
                                        )
                                    requestRegistry.sessions[startTime] = sessionState
                                    requestRegistry.trimCompleted()
                                    startTime
                                } else {
                                    0L
                                }
                            }
                            val eventAd = adWebModel7.awemeRawAd
                            val recognitionInfo = JsInjector.recognitionCache[channelName]
                            // A cached recognition result for the channel is injected immediately,
                            // and the remote fetch is skipped.
                            if (recognitionInfo != null) {
                                val autofillScene = JSONObject()
                                autofillScene.put("scene", "AI_AUTOFILL")
                                autofillScene.put("aiRecognitionInfo", recognitionInfo)
                                val jsonString = ViewUtils2.toJsonString(autofillScene)
                                JsInjector.requestRegistry.markInjecting(requestId)
                                val logArgs = arrayOfNulls<Any?>(0)
                                SevenLogicSet(*logArgs).logAd(
                                    AdLogTypes.event,
                                    eventAd
                                ) { requestId }
                                JsInjector.injectAutofill(requestId, webView, eventAd, jsonString)
                                return
                            }
                            val ad = adWebModel7.awemeRawAd
                            // Without a cached result, the recognition is fetched in a coroutine.
                            // The WebView is passed as a weak reference so the coroutine does not
                            // keep it alive.
                            CoroutineLauncher6.launch(
                                companion, null, null, RemoteAutofillCoroutine(
                                    requestId, ad, channelName, WeakReference(webView), null
                                ), 3
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the performance script through the preload service and evaluates it in the page.
     * Nothing runs when the model, raw ad or service is missing, or when the built script is
     * empty.
     */
    @JvmStatic
    fun sendPerformanceReport(wrapper: LoadParams2, webView: WebView?, status: Int) {
        var preloadResult: ValueTriple<String, String, String>? = null
        val script: String
        val adWebModel = wrapper.adWebModel
        if (adWebModel == null || adWebModel.awemeRawAd == null) {
            script = ""
        } else {
            val service =
                ServiceManager.get().getService(IAdLandPagePreloadService::class.java)
            if (service != null) {
                // Analytics override takes precedence over the landing-page config. A failure in
                // removing the preload is reported but does not stop the report.
                try {
                    val analytics =
                        AdLandingPageConfigHolder.instance.settings.adLandingPageConfig.analytics
                    val analyticsOverride = AnalyticsHolder.analyticsOverride.value
                    service.removePreload(analyticsOverride ?: analytics)
                } catch (e: Exception) {
                    ErrorReporter19.report(e)
                    ViewUtils2.reportError(e)
                }
                val jsonString = ViewUtils2.toJsonString(adWebModel.adInfoMethodObj)
                // The load index defaults to 0 here, while sendLoadResult defaults firstPage to 1.
                val loadIndex = wrapper.pageIndexHolder?.loadIndex ?: 0
                val isFromJsb = adWebModel.isFromJsb
                val sessionId = adWebModel.sessionId
                val refer = adWebModel.refer
                val webInitTime = adWebModel.webInitTime.toString()
                val statusText = status.toString()
                val isNineScreen = adWebModel.isNineScreen.toString()
                val useWebUrl = adWebModel.useWebUrl.toString()
                val pageUrl = adWebModel.url
                val preloadStatus = adWebModel.preloadStatus.toString()
                val channelName = adWebModel.awemeRawAd?.channelName
                val preloadH5Type = adWebModel.awemeRawAd?.preloadH5Type ?: 0
                preloadResult = service.buildPreloadRequest(
                    jsonString,
                    loadIndex,
                    if (isFromJsb) 1 else 0,
                    sessionId,
                    refer,
                    webInitTime,
                    statusText,
                    isNineScreen,
                    useWebUrl,
                    pageUrl,
                    preloadStatus,
                    channelName,
                    preloadH5Type,
                    adWebModel
                )
                script = preloadResult?.first ?: ""
            } else {
                script = ""
            }
        }
        if (script.isEmpty()) {
            return
        }
        val config = WebResourceReportConfig.getConfig()
        // The new performance report path needs a WebView, a non-null preload result and the
        // config flag. It queues PerfReportCallbackA and returns.
        if (webView != null && preloadResult != null && config.enableNewPerformanceReport) {
            JsInjectRegistry.evaluateOrQueue(webView, PerfReportCallbackA(preloadResult))
            return
        }
        // With the iframe switch off, the raw script is evaluated directly. With it on, a callback
        // is queued, chosen by a second, fresh read of the report config.
        if (!IframeInjectSwitch.isEnabled()) {
            webView?.evaluateJavascript(script, EvaluateJsNoop.INSTANCE)
        } else if (webView != null && preloadResult != null) {
            if (!WebResourceReportConfig.getConfig().enableNewPerformanceReport) {
                JsInjectRegistry.evaluateOrQueue(webView, PerfReportCallbackC(preloadResult))
                return
            }
            JsInjectRegistry.evaluateOrQueue(webView, PerfReportCallbackB(preloadResult))
        }
    }

    /**
     * Has a side effect: a model that never started its page and still has redirectType -1 is
     * changed to 0 first. After that, it returns true only when hasPageStart is not 1 and the
     * redirect type matches an enabled drop flag. Type 4 needs no flag. Example: redirectType -1,
     * hasPageStart 0 and online on gives 0, then true.
     */
    @JvmStatic
    fun shouldDropLoadFinish(d: AdWebModel?): Boolean {
        if (d != null && d.hasPageStart != 1 && d.redirectType == -1) {
            d.redirectType = 0
        }
        val dropTypeModel = ShouldDropLoadFinishInTypeExt.dropTypeModel.value
        if (dropTypeModel.online && d != null && d.redirectType == 0 && d.hasPageStart != 1) {
            return true
        }
        if (dropTypeModel.shopify && d != null && d.redirectType == 1 && d.hasPageStart != 1) {
            return true
        }
        if (dropTypeModel.ttnet && d != null && d.redirectType == 3 && d.hasPageStart != 1) {
            return true
        }
        // A null model always returns false. The two branches only differ in whether the ttclid
        // type 2 check runs first.
        if (dropTypeModel.ttclid) {
            if (d == null) {
                return false
            }
            if (d.redirectType == 2 && d.hasPageStart != 1) {
                return true
            }
        } else if (d == null) {
            return false
        }
        // Type 4 is dropped whenever the page never started, whatever the flags say.
        return d.redirectType == 4 && d.hasPageStart != 1
    }
}
