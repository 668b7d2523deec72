/*
 * Handles an incoming deep-link intent for an activity and decides whether to dispatch it.
 * prepareParams copies launch extras into request.params and several static flags, and may rewrite
 * request.uri; openUri later reads gd_label from those params. resolveUri takes the uri from an
 * SDK open_url extra or the intent data, and getRouter picks a router from the external route map
 * or a matching deeplink command. openUri runs a fixed chain of checks: pending-request cleanup,
 * uri validity, short-link and video detection, tracking, interception, region, guest/login,
 * minimum version and live-room dialogs, and only the final fallback can return true. When
 * safParams.enable is false the activity is finished directly; otherwise safParams.finishCallback
 * is invoked instead.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.PatternProtector
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.pumbaa.hybrid.rasp.RaspServiceImpl
import com.bytedance.router.RouteManager
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.deeplink.DeepLinkActivityV2
import com.ss.android.ugc.aweme.deeplink.IDeepLinkService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.services.IMainService
import com.ss.android.ugc.aweme.specact.api.ISpecActService
import com.ss.android.ugc.tiktok.lite.R
import java.util.Locale
import kotlin.jvm.internal.AwS0S4200000_11
import kotlin.jvm.internal.AwS222S0300000_11
import kotlin.jvm.internal.AwS421S0200000_27
import kotlin.jvm.internal.AwS554S0100000_27

/**
 * Deep-link open handler: collects launch parameters from the intent, picks a router
 * for the uri, records tracking events and either dispatches the link or finishes
 * the activity.
 */
class DeepLinkOpenHandler : DeepLinkHandler3() {

    /**
     * Fills request.params with values the later steps read, such as gd_label, which openUri uses
     * for its region and login checks. It also overwrites static fields on MobLaunchProxy,
     * GeckoInitHandler, SplashAdIdleMessageHandler and SafWaitHandler, so each call replaces the
     * values left by the previous link.
     */
    override fun prepareParams(request: DeepLinkRequest2) {
        val intent = request.intent

        if (UgLaunchLogGate.isEnabled()) {
            // When this gate is on, a null request.uri is read as an empty url. The
            // ug_applink_long_url extra wins over the opened url.
            val openUrl = request.uri?.toString() ?: ""
            val ugLongUrl = getStringExtraSafe(intent, "ug_applink_long_url")
            if (StringParser.isNotEmpty(ugLongUrl)) {
                request.linkInfo.longUrl = ugLongUrl
            } else if (StringParser.isNotEmpty(openUrl)) {
                request.linkInfo.longUrl = openUrl
            }
        }

        val uri = request.uri
        if (!intent.getBooleanExtra("is_short_link", false) && uri != null) {
            val originalUrl = uri.toString()
            val answerUrl = originalUrl.split("?")[0]
            val appendedUri = UriProtector.parse(originalUrl).buildUpon()
                .appendQueryParameter("convert_url", answerUrl).build()
            if (appendedUri != null) {
                request.uri = appendedUri
            }
        }

        // A missing dl_from reads as null, and TextUtils.equals(null, "af") is false, so both
        // source flags default to false.
        val isFromAf = TextUtils.equals(getStringExtraSafe(intent, "dl_from"), "af")
        val isFromNotification = IntentUtils.getBooleanSafe(intent, "from_notification")
        // msg_id is always stored; 0 stands in when the extra is absent.
        val msgId = intent.getLongExtra("msg_id", 0L)
        request.params["msg_id"] = msgId
        request.params["is_from_af"] = isFromAf
        request.params["is_from_fb"] = TextUtils.equals(getStringExtraSafe(intent, "dl_from"), "facebook")
        request.params["is_ddl"] = intent.getBooleanExtra("is_ddl", false)
        request.params["is_from_self"] = IntentUtils.getBooleanSafe(intent, "is_from_self")
        // String extras default to "", so these params keys always hold a String and never null.
        val inAppEnterFrom = getStringExtraSafe(intent, "in_app_enter_from") ?: ""
        request.params["in_app_enter_from"] = inAppEnterFrom
        request.params["is_from_notification"] = isFromNotification
        val notificationId = getStringExtraSafe(intent, "from_notification_uuid") ?: ""
        request.params["notification_id"] = notificationId
        // Uri.getQueryParameter throws on opaque uris, so gd_label is read only from hierarchical
        // data; "mailto:x" gives "". It reads intent.data, not request.uri, so the convert_url
        // rewrite above has no effect on it.
        val gdLabel = if (intent.data?.isHierarchical == true) {
            intent.data?.let {
                UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(it, "gd_label")
            } ?: ""
        } else {
            ""
        }
        request.params["gd_label"] = gdLabel
        val ruleId = getStringExtraSafe(intent, "rule_id") ?: ""
        request.params["rule_id"] = ruleId
        val fromToken = getStringExtraSafe(intent, "from_token") ?: ""
        request.params["from_token"] = fromToken
        // Unlike the other keys, pre_o_urls is stored only when the extra exists, so readers must
        // allow for its absence.
        val preOUrls = intent.getStringArrayListExtra("pre_o_urls")
        if (preOUrls != null) {
            request.params["pre_o_urls"] = preOUrls
        }

        // These casts cannot fail, because both keys were stored as Booleans just above. The
        // social source is true when the link came from either facebook or af.
        MobLaunchProxy.setSocialSource(request.params["is_from_fb"] as Boolean || request.params["is_from_af"] as Boolean)
        val isFromNotificationObj = request.params["is_from_notification"]
        // The is-check always passes here, since is_from_notification was stored as a Boolean; the
        // same value also goes to SplashAdIdleMessageHandler below.
        if (isFromNotificationObj is Boolean) {
            GeckoInitHandler.topViewSkipFlag = isFromNotificationObj
        }
        val isFromNotificationObj2 = request.params["is_from_notification"]
        if (isFromNotificationObj2 is Boolean) {
            SplashAdIdleMessageHandler.geckoInitialized = isFromNotificationObj2
        }

        val data = intent.data
        if (data != null) {
            try {
                // from_ug_applink is set for hierarchical http or https links, or for any
                // hierarchical link flagged as short; otherwise the key stays absent. A failure
                // while checking is reported and does not stop parameter collection.
                if (data.isHierarchical && (data.scheme == "https" || data.scheme == "http" || intent.getBooleanExtra("is_short_link", false))) {
                    request.params["from_ug_applink"] = true
                }
            } catch (exc: Exception) {
                ViewUtils5.reportError(exc)
            }
        }

        // These static flags keep only the values from the most recent call.
        SafWaitHandler.fromAf = isFromAf
        SafWaitHandler.fromNotification = isFromNotification
    }

    /**
     * For actions that start with "com.ss.android.sdk." (indexOf == 0 tests the prefix), the
     * open_url extra takes priority. If parsing it throws, null is returned without falling back
     * to the intent data. An empty open_url or any other action falls back to intent.data.
     */
    override fun resolveUri(intent: Intent): Uri? {
        val action = intent.action
        var uri: Uri? = null
        if (!StringUtils7.isEmpty(action) && action != null && action.indexOf("com.ss.android.sdk.") == 0) {
            val url = getStringExtraSafe(intent, "open_url")
            if (!StringUtils7.isEmpty(url)) {
                try {
                    uri = UriProtector.parse(url)
                } catch (e: Exception) {
                    return null
                }
            }
        }

        if (uri == null) {
            uri = intent.data
        }
        return uri
    }

    /**
     * The referrer is stored as a string, "" when the activity has none, and only when
     * SchemaValidator does not report the current referrerUrl as cached, so a cached value is
     * kept.
     */
    override fun recordReferrer(request: DeepLinkRequest2) {
        DeeplinkTracker25.referrerRecorded = true
        val referrer = request.activity.referrer
        val referrerString = (referrer ?: "").toString()
        val url = DeeplinkTracker2.referrerUrl
        if (!SchemaValidator.isCached(url)) {
            DeeplinkTracker2.referrerUrl = referrerString
        }
    }

    /**
     * The route key is built from request.uri, which is asserted non-null, so it must be set
     * whenever uri is. Example: host "user" and path "/profile/1" give "//user/profile/1". A
     * non-empty external route entry selects TYPE_ACTION; otherwise the first matching command
     * selects TYPE_COMMAND, else TYPE_NONE. A type with no registered router falls back to
     * defaultRouter.
     */
    override fun getRouter(uri: Uri?, request: DeepLinkRequest2?): Router {
        if (request != null && uri != null) {
            val uri2 = request.uri!!
            val deepLinkDelegate = "//${uri2.host}${uri2.path}"
            val type = if (TextUtils.isEmpty(RouteManager.getInstance().externalRouteMap[deepLinkDelegate] as String?)) {
                var matchedType = RouteType2.TYPE_NONE
                val commandIterator = ServiceManager.get()
                    .getService(IMainService::class.java)
                    .getDeeplinkCommands().iterator()
                while (commandIterator.hasNext()) {
                    // Null commands are skipped, and null scheme, host or path are passed to
                    // matches as "".
                    val command = commandIterator.next() ?: continue
                    if (command.matches(uri, uri.scheme ?: "", uri.host ?: "", uri.path ?: "")) {
                        matchedType = RouteType2.TYPE_COMMAND
                        break
                    }
                }
                matchedType
            } else {
                RouteType2.TYPE_ACTION
            }

            val routeType = RouterRegistry.routers[type]
            return routeType ?: RouterRegistry.defaultRouter
        }
        return RouterRegistry.defaultRouter
    }

    /**
     * Clears notifications as the intent asks: -1 is the sentinel for a missing push id, and
     * cancel_TAG is passed as the tag. If a start time was stored for safParams.subType, the
     * elapsed milliseconds are reported and the entry is removed, so each start time is reported
     * at most once. Example: a start of 10000 and a current elapsedRealtime of 10450 give 450.
     */
    override fun afterOpen(request: DeepLinkRequest2, activity: Activity, safParams: DeeplinkSafParam) {
        val intent = request.intent
        if (intent.getBooleanExtra("clear_all_notifications", false)) {
            PushApiProvider.getPushApi().clearAll(activity)
        }
        if (intent.getIntExtra("need_clear_notification_push_id", -1) != -1) {
            PushApiProvider.getPushApi().clearNotificationId(
                getStringExtraSafe(intent, "cancel_TAG"), activity,
                intent.getIntExtra("need_clear_notification_push_id", -1)
            )
        }
        val subType = safParams.subType
        if (subType != null) {
            val startTimeMap = MetricsCacheA.startTimes
            val startTime = startTimeMap[subType]
            if (startTime != null) {
                val currentTime = SystemClock.elapsedRealtime()
                val durationMs = currentTime - startTime
                val paramsBuilder = ParamsBuilder()
                paramsBuilder.putSanitized("type", "deeplink")
                paramsBuilder.putSanitized("sub_type", subType)
                val isColdStartInt = if (ColdStartChecker.isColdStart()) 1 else 0
                paramsBuilder.putInt(isColdStartInt, "is_cold_start_first_launch")
                paramsBuilder.putLong(durationMs, "from_start_to_current_duration")
                SpecActTrackUtil.trackEventAll("intention_detection_flag", paramsBuilder.params)
                startTimeMap.remove(subType)
                val buildString = "scene:$subType, duration:$durationMs"
            }
        }
    }

    /**
     * Returns true only when UidLancet.tryFallback accepts the request; every other path returns
     * false, usually after finishing the activity or invoking the finish callback.
     */
    override fun openUri(request: DeepLinkRequest2, activity: Activity, safParams: DeeplinkSafParam): Boolean {
        val intent = request.intent
        // If the pending request belongs to an instance of the age-gate activity class, all
        // pending state is cleared and its disposable is disposed. isInstance(null) is false, so a
        // request with no activity is left alone.
        if (!safParams.enable) {
            val originalIntent = activity.intent
            val activityClass = AgeGateCacheProvider.getActivityClass()
            val pendingRequest = GamePluginInitHandler.pendingRequest
            if (activityClass.isInstance(pendingRequest?.activity)) {
                GamePluginInitHandler.pendingTarget = null
                GamePluginInitHandler.pendingFlag = false
                GamePluginInitHandler.pendingRequest = null
                val disposable = GamePluginInitHandler.pendingDisposable
                disposable?.dispose()
            }
            // A pending request that is still set after the check above stops this open. Hosts
            // above it are destroyed, this activity's launchIntent is restored, and false is
            // returned without finishing.
            if (GamePluginInitHandler.pendingRequest != null) {
                val pendingRequest = GamePluginInitHandler.pendingRequest
                val pendingActivity = pendingRequest?.activity
                if (pendingActivity != null) {
                    // Hosts from the top of the stack down to the pending activity
                    val activityHolders = ActivityStack2.activityHolders
                    val resultList = ArrayList<ScenePageHost>()

                    // Walks from the last index down. MainPageFragment2 hosts are skipped and
                    // never destroyed, and the walk stops right after the pending activity's host.
                    // If that host is never found, every non-main host is collected.
                    loop@ for (i in activityHolders.indices.reversed()) {
                        val scenePageHost = activityHolders[i]
                        if (scenePageHost.host !is MainPageFragment2) {
                            resultList.add(scenePageHost)
                            if (scenePageHost.host === pendingActivity) {
                                break@loop
                            }
                        }
                    }

                    // With more than two hosts, the first collected one is moved to the end so it
                    // is destroyed last. Example: [A, B, C] becomes [B, C, A].
                    if (resultList.size > 2) {
                        resultList.add(ListProtector.remove(resultList, 0) as ScenePageHost)
                    }

                    for (scenePageHost in resultList) {
                        scenePageHost.onDestroyHost()
                    }
                }
                if (activity is DeepLinkActivityV2) {
                    activity.launchIntent = originalIntent
                }
                return false
            }
        }

        val uri = request.uri
        // An opaque uri such as "mailto:x" has no host or path for the checks below, so it is
        // treated like a missing one. Tile-service launches skip the report, but error 2001 is
        // tracked in both cases.
        if (uri == null || uri.isOpaque) {
            if (!intent.getBooleanExtra("from_tile_service", false)) {
                ErrorReporter4.report("", "abs uri==null", false)
            }
            if (!safParams.enable) {
                val isFinishing = activity.isFinishing
                if (!isFinishing) {
                    activity.finish()
                }
            } else {
                val finishCallback = safParams.finishCallback
                finishCallback?.invoke()
            }
            DeeplinkTracker2.trackError(2001, null, "uri_parse")
            return false
        }

        // Set by tryShortLink; it selects SHORT_LINK or LONG_LINK for tracking.
        var isMatched = false

        // Returns false when a short link was handled on cold start, which skips the video detail check
        fun tryShortLink(): Boolean {
            // A link counts as short if its host and path match, if it is whitelisted, or if it is
            // flagged short. On a cold start the short-link handling is stored in
            // onFirstFrameMarked, and the video detail check is skipped.
            if (LinkFlagChecker.matchesHostPath(uri.host, uri.path) ||
                DeepLinkWhitelist.isWhitelisted(uri) ||
                LinkFlagChecker.isShortLink(uri)
            ) {
                isMatched = true
                if (ColdStartChecker.isColdStart()) {
                    FlutterAppBootResult.onFirstFrameMarked = AwS421S0200000_27(
                        ShortLinkHandler(
                            AppContextHolder20.getAppContext(),
                            null,
                            true,
                            true,
                            LinkFlagChecker.isShortLink(uri)
                        ),
                        uri,
                        66
                    )
                    return false
                }
            }
            return true
        }

        fun tryVideoDetail() {
            if (ColdStartChecker.isColdStart()) {
                val isVideoShare = ServiceManager.get().getService(IDeepLinkService::class.java).isVideoShareUrl(uri.toString()) ||
                    PatternProtector.compile("(?:share/)?@.*/video/(\\w+)/?").matcher(uri.toString()).find()
                if (isVideoShare && !UriParamChecker.checkParam(uri, "video_detail", "1")) {
                    DeepLinkHandler5.deferredAction = AwS554S0100000_27(uri, 1042)
                }
            }
        }

        if (tryShortLink()) {
            tryVideoDetail()
        }
        // Receive and deferred-link tracking happen for every valid uri, before interception is
        // checked.
        val type = if (isMatched) LinkType4.SHORT_LINK else LinkType4.LONG_LINK
        DeferredLinkTracker.onReceiveLink(uri, type)
        ParamsBuilder().apply {
            putSanitized("deferred_type", "deeplink_open_in_nuj")
            putSanitized("event_type", "deeplink_open_in_nuj")
            putSanitized("origin_url", uri.toString())
            putSanitized("host_path", DeferredLinkTracker.getHostPath(uri))
            DeferredLinkTracker.trackLinkEvent(this, "deferred_link_track_event")
        }

        // A null RASP instance yields a null result, which is not treated as an interception. An
        // intercepted link is finished or handed to the callback and always returns false.
        val raspService = RaspServiceImpl.getInstance()
        val result = raspService?.shouldIntercept(request.uri?.toString(), "deeplink")
        if (result == true) {
            if (!safParams.enable) {
                activity.finish()
            } else {
                val finishCallback2 = safParams.finishCallback
                if (finishCallback2 != null) {
                    finishCallback2.invoke()
                    return false
                }
            }
            return false
        } else {
            DeeplinkTracker2.trackEntry(intent, "new")
            DeeplinkTracker2.markSource(intent, safParams)
            val data = intent.data
            val ageGateCacheProvider = AgeGateCacheProvider
            // Open tracking is skipped only when this activity is the age-gate page and the
            // age-gate status is 1.
            if (!ageGateCacheProvider.isAgeGatePage(activity) || ageGateCacheProvider.getAgeGateStatus() != 1) {
                // Links sourced from appsflyer or self skip this block; self still records the
                // deep_link_start event below.
                if (DeeplinkTracker2.source != "appsflyer" && DeeplinkTracker2.source != "self") {
                    // The lowercased account id and a new session are stored only when
                    // DeepLinkWhitelist.isAllowed is false.
                    if (!DeepLinkWhitelist.isAllowed()) {
                        val accountValue = ServiceManager.get().getService(IAccountService::class.java).getAccountId()
                            .toLowerCase(Locale.getDefault())
                        val session = SessionHolder()
                        EventTracker37.accountId = accountValue
                        EventTracker37.session = session
                    }

                    // The media name prefers media_source, then inc_pid, and is "" when both are
                    // missing or there is no data.
                    val name = if (data != null) {
                        UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(data, "media_source")
                            ?: UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(data, "inc_pid")
                            ?: ""
                    } else {
                        ""
                    }

                    val isShortLink = intent.getBooleanExtra("is_short_link", false)
                    val specActService = pluggableSpi(ISpecActService::class.java)
                    specActService?.onDeepLinkOpen()
                    EventTracker37.trackOpen(
                        data?.toString() ?: "",
                        name,
                        if (isShortLink) "shortlink" else "reflow",
                        ColdStartChecker.isColdStart(),
                        false
                    )
                    EventTracker37.trackActivityEvent("inc_activity_start", data?.toString(), LinkedHashMap())
                    EventTracker37.trackActivityEvent("inc_activity_deep_link_start", data?.toString(), LinkedHashMap())
                }

                if (DeeplinkTracker2.source == "self") {
                    EventTracker37.trackActivityEvent("inc_activity_deep_link_start", data?.toString(), LinkedHashMap())
                }
            }

            // gd_label comes from prepareParams; a missing or non-String value reads as "".
            val params = request.params
            val paramValue = params["gd_label"]
            val label = (paramValue as? String) ?: ""
            val requestIntent = request.intent
            val uri2 = request.uri

            // return@handled jumps to the shared finish below, while return inside this block
            // leaves openUri directly. Error 2008 is reached only after the guest or logged-out
            // voice-assistant branches.
            run handled@{
                if (TextUtils.equals(label, "google_assistant")) {
                    val currentRegion = RegionProvider7.getRegion()
                    // The allowlist comes from settings and defaults to ["US"] when it is missing
                    // or reading it throws. Example: region "DE" with the default list is not
                    // allowed, so the user is redirected or shown a toast, and error 2007 is
                    // tracked.
                    val allowedRegions = try {
                        SettingsManager.getInstance()
                        val paramValue2 = SettingsManager.getValue("app_action_allowlist", Array<String>::class.java) as Array<String>?
                        paramValue2 ?: arrayOf("US")
                    } catch (e: Throwable) {
                        arrayOf("US")
                    }
                    var allowed = false
                    for (region in allowedRegions) {
                        if (TextUtils.equals(currentRegion, region)) {
                            allowed = true
                            break
                        }
                    }
                    if (!allowed) {
                        // When not restricted, the user is sent to the main activity with
                        // app_action_restricted set; otherwise only a toast is shown.
                        if (!LinkFlagChecker.isRestricted()) {
                            val mainActivityIntent = ServiceManager.get().getService(IMainService::class.java).getMainActivityIntent(activity)
                            mainActivityIntent?.putExtra("app_action_restricted", true)
                            LinkFlagChecker.redirect(activity, mainActivityIntent)
                        } else {
                            val toast = ToastBuilder6(activity)
                            toast.setTextRes(R.string.ivz)
                            toast.setDismissible(true)
                            toast.show()
                        }
                        DeeplinkTracker2.trackError(2007, uri2, "uri_parse")
                        return@handled
                    }
                }

                // Guest users never reach dispatch. The toast is shown only for alexa or assistant
                // labels, while the redirect depends only on the restriction flag.
                if (UserUtils.isGuestUser()) {
                    if (!LinkFlagChecker.isRestricted()) {
                        val mainActivityIntent = ServiceManager.get().getService(IMainService::class.java).getMainActivityIntent(activity)
                        LinkFlagChecker.redirect(activity, mainActivityIntent)
                    }
                    if (TextUtils.equals("amazon_alexa", label) || TextUtils.equals("google_assistant", label)) {
                        val toast = ToastBuilder6(activity)
                        toast.setDismissible(true)
                        toast.setText(activity.resources.getString(R.string.g5u))
                        toast.show()
                    }
                } else if (!ServiceManager.get().getService(IAccountService::class.java).userService().isLogin && (TextUtils.equals("amazon_alexa", label) || TextUtils.equals("google_assistant", label))) {
                    if (!LinkFlagChecker.isRestricted()) {
                        val mainActivityIntent = ServiceManager.get().getService(IMainService::class.java).getMainActivityIntent(activity)
                        mainActivityIntent?.putExtra("unlogin_deeplink_third_part", true)
                        LinkFlagChecker.redirect(activity, mainActivityIntent)
                    } else {
                        val toast = ToastBuilder6(activity)
                        toast.setDismissible(true)
                        toast.setText(activity.resources.getString(R.string.g5t))
                        toast.show()
                    }
                } else {
                    val uri3 = requestIntent.data
                    if (uri3 != null) {
                        // min_app_version is read from intent.data, not from request.uri. When
                        // checkVersion returns true the link is blocked and error 2009 is tracked.
                        val minAppVersion = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri3, "min_app_version")
                        if (minAppVersion != null) {
                            MinVersionChecker.getInstance()
                            val minVersion = requestIntent.data?.let {
                                UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(it, "min_app_version")
                            }
                            val uriString = requestIntent.data.toString()
                            val shouldBlock = MinVersionChecker.checkVersion(activity, minVersion, uriString)
                            if (shouldBlock) {
                                DeeplinkTracker2.trackError(2009, uri2, "uri_parse")
                                return@handled
                            }
                        }
                    }

                    // When the live service has a current context whose activity is not finishing,
                    // notification and shortcut-proxy links show a dialog instead of dispatching.
                    // isFinishing != true also lets a null activity through.
                    val liveService = ServiceManager.get().getService(ILiveOuterService::class.java)
                    val activity2 = liveService.getOuterService().getCurrentContext()
                    if (activity2 != null) {
                        val findActivity = TuxDialogHelper.findActivity(activity2)
                        val isFinishing = findActivity?.isFinishing
                        if (isFinishing != true) {
                            val isFromNotification = IntentUtils.getBooleanSafe(intent, "from_notification")
                            // The shortcut proxy test is case-sensitive.
                            val contains = uri2 != null && uri2.toString().contains("//shortcut/proxy", false)
                            if (isFromNotification) {
                                val roomInfo = liveService.getOuterService().getRoomInfo()
                                val anchorId = roomInfo?.get("anchor_id") ?: ""
                                val roomId = roomInfo?.get("room_id") ?: ""
                                // rule_id here is taken from from_notification_uuid, the same
                                // extra stored as notification_id in prepareParams. A read failure
                                // gives "".
                                val ruleId = try {
                                    intent.getStringExtra("from_notification_uuid") ?: ""
                                } catch (e2: Exception) {
                                    ""
                                }
                                val uri4 = intent.data
                                var pushLabel = ""
                                if (uri4 != null) {
                                    pushLabel = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri4, "gd_label") ?: pushLabel
                                }

                                val variable = TextSheetBuilder(activity2)
                                variable.setTitleRes(R.string.qru)
                                variable.setMessageRes(R.string.qrt)

                                DialogHelper.setupDialog(variable, AwS0S4200000_11(ruleId, pushLabel, anchorId, roomId, activity2, intent, 1))

                                val dlgFragment = CoinTaskDialog(variable)
                                dlgFragment.show()

                                val paramsBuilder = ParamsBuilder().apply {
                                    putSanitized("rule_id", ruleId)
                                    putSanitized("push_label", pushLabel)
                                    putSanitized("anchor_id", anchorId)
                                    putSanitized("room_id", roomId)
                                }
                                // The show event carries the same four values that were passed to
                                // the dialog setup.
                                SpecActTrackUtil.trackEventAll("end_live_ask_popup_show", paramsBuilder.params)
                                return@handled
                            } else if (contains) {
                                val textSheetBuilder = TextSheetBuilder(activity2)
                                val liveOuterService = liveService.getOuterService()
                                textSheetBuilder.setTitle2(liveOuterService.getText("pm_end_live_title"))
                                textSheetBuilder.setMessage(liveOuterService.getText("pm_end_live_text"))

                                DialogHelper.setupDialog(textSheetBuilder, AwS222S0300000_11(liveOuterService, activity2, intent, 2))

                                textSheetBuilder.cancelable = false
                                CoinTaskDialog(textSheetBuilder).show()
                                return@handled
                            }
                        }
                    }

                    // This is the only path that dispatches: a true fallback returns true, and a
                    // false fallback finishes or invokes the callback and returns false.
                    if (!UidLancet.tryFallback(request)) {
                        if (!safParams.enable) {
                            activity.finish()
                        } else {
                            val finishCallback3 = safParams.finishCallback
                            finishCallback3?.invoke()
                        }
                        return false
                    }
                    return true
                }
                DeeplinkTracker2.trackError(2008, uri2, "uri_parse")
            }

            // All handled paths that do not dispatch the link end here
            if (!safParams.enable) {
                activity.finish()
            } else {
                val finishCallback3 = safParams.finishCallback
                finishCallback3?.invoke()
            }
            return false
        }
    }

    companion object {

        /**
         * Returns null for a null intent, a missing extra, or any exception thrown while reading
         * the extra, so callers only need to handle null.
         */
        @JvmStatic
        fun getStringExtraSafe(intent: Intent?, name: String?): String? {
            return try {
                intent?.getStringExtra(name)
            } catch (exc: Exception) {
                null
            }
        }
    }
}
