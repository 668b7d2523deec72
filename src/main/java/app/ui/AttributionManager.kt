/*
 * Requests deferred install attribution at most once per cold start, then turns the reply into
 * analytics events and a deep-link route. requestGoogleAttribution sends the advertising ID and
 * the plugin service's cdid, and passes its start time to AttributionInfoObserver.
 * handleAttributionInfo logs every reply and records the link state, then branches. An onboarding
 * link from the landing api fills OnBoardingStrategyHolder and TtsOpenLinkReporter and stops
 * there. Other links are resolved and given to the dispatcher, either at once or parked for later.
 * landingApiRequested and indexCounter are shared across calls, and saveAttributionData waits on
 * device consent.
 */
package app.ui

import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.deviceregister.DeviceRegisterManager
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.IGuestModeService
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.compliance.api.services.consent.IPNSDeviceConsentService
import com.ss.android.ugc.aweme.ecommerce.ug.newinstall.service.IEcUgNewInstallService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.link.NUJDeeplinkService
import com.ss.android.ugc.aweme.plugin.IPluginService
import com.ss.android.ugc.aweme.ug.IUgCommonService
import com.ss.android.ugc.aweme.utils.AttributionInfoData
import com.ss.android.ugc.aweme.utils.NewUserLandingApi
import java.util.Locale
import kotlin.jvm.internal.Ref

object AttributionManager {

    /**
     * Set only by handleAttributionInfo, after a landing api reply whose errNo is not 2; once
     * true, requestGoogleAttribution returns early for the rest of the process.
     */
    @JvmField
    var landingApiRequested = false

    /**
     * Sequence number sent as the index param; the first reply reports 1, the next 2, and so on.
     */
    @JvmField
    var indexCounter = 1

    @JvmStatic
    fun requestGoogleAttribution(isOnCreate: Boolean) {
        // A request goes out only on a cold start without an earlier accepted landing api reply;
        // warm starts and repeats return before any event is tracked.
        if (!ColdStartChecker.isColdStart() || landingApiRequested) return

        val service = ServiceManager.get().getService(IRetrofitFactory::class.java)
        val retrofit = service.createRetrofit("https://api.example")
        val api = retrofit.create(NewUserLandingApi::class.java)

        // Passes false, so the US store-region check inside fetchAdvertisingId is skipped here
        // whatever this method's own isOnCreate is.
        val gaid = fetchAdvertisingId(false)
        // Handed to the observer as the base from which api_duration is later measured.
        val requestStartTime = SystemClock.elapsedRealtime()

        // Logged before the network call, so it appears even when the call fails.
        DeeplinkTracker.trackGgDeferredEvent("request_send")

        api.getGoogleAttributionInfo(
            gaid,
            ServiceManager.get().getService(IPluginService::class.java).cdid
        )
            .LJJZZI(IoScheduler2.scheduler())
            .LJJJLIIL(IoScheduler2.scheduler())
            .LIZJ(AttributionInfoObserver(isOnCreate, requestStartTime))
    }

    // ─── helpers ──────────────────────────────────────────────────────

    @JvmStatic
    fun fetchAdvertisingId(isOnCreate: Boolean): String {
        // With isOnCreate true and store region US, no ID is read and an empty string is returned.
        if (isOnCreate) {
            val region = ServiceManager.get().getService(IAccountService::class.java).storeRegionUpperCase
            if (region == "US") return ""
        }
        // A thrown exception, a null info or a null ID all yield an empty string, so callers never
        // receive null.
        return try {
            val info = AdIdProvider.fetchInfo(AppContextHolder20.context())
            if (info != null) {
                TextUtils6.getAdvertisingId(info, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOyhcZrM3SEnREJ/g8g5CFPdtytJ/PtvsW96cUFViS7urFsvmlwLrQ==", null)) ?: ""
            } else {
                ""
            }
        } catch (e: Exception) {
            ""
        }
    }

    // ─── handleAttributionInfo ────────────────────────────────────────

    @JvmStatic
    fun handleAttributionInfo(
        errNo: Int,
        data: AttributionInfoData?,
        wasFallback: Boolean,
        requestStartTime: Long,
        from: String,
        metaDdl: String
    ) {
        // Missing data or url collapses to an empty link and adgroup -1, which the routing below
        // treats as no link.
        val link = data?.url?.link ?: ""
        val adGroupId = data?.adsGroupId ?: -1L
        val apiDuration = SystemClock.elapsedRealtime() - requestStartTime

        val params = EventParams6()
        params.params.put("err_no", errNo)
        params.params.put("is_fallback", wasFallback)
        params.params.put("url", link)
        // errNo 2 forces adgroup_id to -1 even when data carried a real id.
        params.params.put("adgroup_id", if (errNo == 2) -1L else adGroupId)
        params.params.put("api_duration", apiDuration)
        // cost_time is measured from app start, unlike api_duration, which is measured from the
        // request.
        params.params.put("cost_time", SystemClock.elapsedRealtime() - AppStartTime.startTime)
        // Post-increment: this call reports the current value and the next call sees one more.
        params.params.put("index", indexCounter++)
        params.params.put("request_from", from)
        params.params.put("meta_ddl", metaDdl)

        val adsScenario = data?.adsScenario
        // Paid-ads intention matching runs only when StringParser reports the scenario as
        // non-empty.
        if (StringParser.isNotEmpty(adsScenario)) {
            IntentionMatcher.matchPaidAds(adsScenario!!)
        }

        // Computed once and reused both for the tts channel flag and for choosing the onboarding
        // branch.
        val isOnboarding = isOnboardingScheme(link)
        if (isOnboarding && from == "landing api") {
            params.putInt(1, "is_from_tts_channel")
        }

        // Emitted before any routing, so every reply is recorded, including errors and empty
        // links.
        EventTracker43.trackText2ImageJson("google_api_attribution_info", params.build())

        // ── 路由分支 ──

        if (StringParser.isNotEmpty(link)) {
            // A non-empty link is marked as received; the NUJ deeplink refresh is skipped only
            // when its need_mall query value is exactly 1.
            DeeplinkTracker.afReceiveState = LinkReceiveState.RECV_LINK
            DeeplinkTracker.onReceiveLink(UriProtector.parse(link), LinkType4.GG_LINK)
            if (!TextUtils.equals(UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(link), "need_mall"), "1")) {
                NUJDeeplinkService.get().refresh()
            }
        } else {
            // An empty link records RECV_EMPTY and always refreshes the NUJ deeplink service.
            DeeplinkTracker.afReceiveState = LinkReceiveState.RECV_EMPTY
            NUJDeeplinkService.get().refresh()
        }

        // Set on every reply, whatever errNo or link.
        ColdBootExposureState.exposed = true

        // errNo 2 leaves the flag false, so a later cold-start call may request again; replies
        // from other sources never set it.
        if (errNo != 2 && from == "landing api") {
            landingApiRequested = true
        }

        // Onboarding links from the landing api take this branch and return at its end, skipping
        // the generic scheme handling below.
        if (isOnboarding && from == "landing api") {
            // ── onboarding / tts 分支 ──
            val strategyData = data?.onBoardingStrategyData
            OnBoardingStrategyHolder.strategyLink = link
            // runCatching stops a parse failure from aborting the branch; in that case host keeps
            // its previous value.
            runCatching {
                OnBoardingStrategyHolder.host = UriProtector.parse(link).host
            }
            OnBoardingStrategyHolder.strategyData = strategyData

            if (strategyData != null) {
                val vid = strategyData.vid
                if (vid != null && StringParser.isNotEmpty(vid)) {
                    ConfigManager2.getInstance().reloadConfig(vid)
                }
                val urlBothNull = strategyData.ecommUrl.isNullOrEmpty() && strategyData.defaultUrl.isNullOrEmpty()
                // Classifies the two URLs as both empty, both set, only default empty, or only
                // ecomm empty; for example, ecommUrl "x" with a null defaultUrl logs
                // tts_default_url_null.
                when {
                    urlBothNull -> DeeplinkTracker.trackGgDeferredEvent("tts_url_both_null")
                    !strategyData.ecommUrl.isNullOrEmpty() && !strategyData.defaultUrl.isNullOrEmpty() -> DeeplinkTracker.trackGgDeferredEvent("tts_not_null")
                    strategyData.defaultUrl.isNullOrEmpty() -> DeeplinkTracker.trackGgDeferredEvent("tts_default_url_null")
                    else -> DeeplinkTracker.trackGgDeferredEvent("tts_ecomm_url_null")
                }
            } else {
                DeeplinkTracker.trackGgDeferredEvent("tts_strategy_data_null")
            }

            // 记录 tts 链接的 uri / needMall
            TtsOpenLinkReporter.lastLink = link
            // needMall is only ever set to true here and never cleared, so a true from an earlier
            // call persists.
            runCatching {
                TtsOpenLinkReporter.lastUri = UriProtector.parse(link)
                if (TextUtils.equals(UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(link), "need_mall"), "1")) {
                    TtsOpenLinkReporter.needMall = true
                }
            }

            ParamsBuilder().apply {
                putSanitized("url", link)
                // nvv is the launch count plus one; a launchVv of 0 reports 1.
                putInt(LaunchVvHolder.launchVv + 1, "nvv")
                if (TtsOpenLinkReporter.needMall) putString("need_mall", "1")
                EventReporter18.reporter.report(this, "tts_get_link")
            }

            ConsentController.instance.flow.start()

            // The plugin request with code 103 needs all of these: a non-empty device ID; guest
            // mode, a login, or a store region outside blockedRegions; and host tts.
            if (StringParser.isNotEmpty(DeviceRegisterManager.com_ss_android_deviceregister_DeviceRegisterManager_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getDeviceId())
            ) {
                val guestMode = ServiceManager.get().getService(IGuestModeService::class.java).isGuestMode
                val isLogin = ServiceManager.get().getService(IAccountService::class.java).loginState.isLogin
                val blocked = RegionFilter2.blockedRegions.contains(
                    ServiceManager.get().getService(IAccountService::class.java).storeRegionUpperCase
                )
                if (guestMode || isLogin || !blocked) {
                    if (OnBoardingStrategyHolder.host == "tts") {
                        ServiceManager.get().getService(IPluginService::class.java)
                            .startPluginRequest(null, null, false, true, 103)
                    }
                }
            }

            // The UG launch needs all of these: a direct reply rather than a fallback, host ug,
            // and guest mode on.
            if (!wasFallback && OnBoardingStrategyHolder.host == "ug") {
                if (ServiceManager.get().getService(IGuestModeService::class.java).isGuestMode) {
                    NUJDeeplinkService.get().onUgLaunch()
                }
            }

            pluggableSpi(IUgCommonService::class.java)?.handleScheme(link)

            val vid = data?.onBoardingStrategyData?.vid
            val ecommUrl = data?.onBoardingStrategyData?.ecommUrl
            val defUrl = data?.onBoardingStrategyData?.defaultUrl
            // Values are cut to 50 characters; for example, a 120-character link is reported as
            // only its first 50.
            EventReporter18.reporter.report(
                ParamsBuilder().apply {
                    putSanitized("url", link.take(50))
                    putSanitized("vid", vid)
                    putSanitized("ecommUrl", ecommUrl?.take(50))
                    putSanitized("defaultUrl", defUrl?.take(50))
                    putObject(wasFallback, "is_fallback")
                }, "tts_receive_api"
            )
            return
        }

        // On the non-onboarding path the scheme handler sees every link, empty ones included,
        // before the checks below.
        pluggableSpi(IUgCommonService::class.java)?.handleScheme(link)

        // Onboarding links that come from any source other than the landing api stop here without
        // routing.
        if (isOnboardingScheme(link)) return

        // For an empty link, resources are released and attribution is reported with an empty link
        // and is_ec_ug false.
        if (TextUtils.isEmpty(link)) {
            ServiceManager.get().getService(IUgCommonService::class.java).releaseResources()
            AttributionReporter.reportAttribution(errNo, adGroupId, "", false)
            return
        }

        // The Ref holder is shared with PendingDeepLink2; by the time that callback is built, the
        // holder contains the resolved Uri.
        val ref = Ref.ObjectRef<Uri>()
        ref.element = UriProtector.parse(link)

        // A link with is_ec_ug=1 is reported and passed to the e-commerce new-install service, yet
        // still continues into normal routing below.
        if ("1" == UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(ref.element, "is_ec_ug")) {
            ServiceManager.get().getService(IUgCommonService::class.java).releaseResources()
            AttributionReporter.reportAttribution(errNo, adGroupId, link, true)
            pluggableSpi(IEcUgNewInstallService::class.java)?.handleLink(link)
        }

        // The scheme is lowercased with Locale.US so comparisons do not depend on the device
        // locale; a link without a scheme stops here.
        val scheme = ref.element.scheme?.lowercase(Locale.US)
        if (TextUtils.isEmpty(scheme)) return

        // sslocal and localsdk links are rewritten by LinkResolver; a null result becomes empty
        // and ends processing.
        val resolvedLink = if ("sslocal" == scheme || "localsdk" == scheme) {
            LinkResolver.instance.resolveSchemeLink(link) ?: ""
        } else {
            link
        }

        if (TextUtils.isEmpty(resolvedLink)) return

        ref.element = UriProtector.parse(resolvedLink)

        val dispatcher = DeepLinkDispatcherHolder.INSTANCE
        // Any failure reading the query counts as absent, which leads to immediate routing.
        val needNujFinish = try {
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(ref.element, "need_nuj_finish")
        } catch (e: Exception) {
            null
        }

        // Routing is deferred only when the device is not opted out and need_nuj_finish is exactly
        // 1; the dispatcher then stores the uri, scheme and source, marks itself launched, and
        // keeps a PendingDeepLink2 callback.
        if (DeviceState2.getState().optedOut || "1" != needNujFinish) {
            dispatcher.route(ref.element, scheme, from)
        } else {
            dispatcher.uri = ref.element
            dispatcher.scheme = scheme
            dispatcher.from = from
            dispatcher.launched = true
            dispatcher.callback = PendingDeepLink2(scheme, ref)
        }

        // Tracked in both cases, whether the link was routed now or parked.
        DeepLinkDispatcher.track(ref.element, "google_attribution")
    }

    // ─── saveAttributionData ──────────────────────────────────────────

    @Synchronized
    fun saveAttributionData(
        str1: String, str2: String, str3: String, str4: String, str5: String
    ) {
        // Runs under the object's lock. If the consent check passes, the five strings go to
        // ComplianceApproveCoroutine on an IO-dispatched scope; otherwise a
        // ComplianceApproveCallback holding the same strings is registered as a consent listener.
        val svc = ServiceManager.get().getService(IPNSDeviceConsentService::class.java)
        if (svc.checkConsentParams(null)) {
            CoroutineLauncher6.launch(
                CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher),
                null, null,
                ComplianceApproveCoroutine(str1, str2, str3, str4, str5, null),
                3
            )
        } else {
            ComplianceServiceProvider.getPNSDeviceConsentService()
                .addListener(ComplianceApproveCallback(str1, str2, str3, str4, str5))
        }
    }

    // ─── 工具 ────────────────────────────────────────────────────────

    @JvmStatic
    fun isOnboardingScheme(link: String?): Boolean {
        if (TextUtils.isEmpty(link)) return false
        val scheme = UriProtector.parse(link).scheme
        return TextUtils.equals(scheme?.lowercase(Locale.US), "onboarding")
    }
}
