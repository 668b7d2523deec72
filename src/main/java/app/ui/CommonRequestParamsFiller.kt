/*
 * Fills the general, non-ad fields of a feed request builder from a FillContext's request
 * parameters. It works out a cursor in stages: an empty or "0" cursor may be replaced first by an
 * anti-addiction lock message, and then, on pull type 2, by a safety video id chosen from remote
 * config and stored counters. Each replacement also rewrites feedParams.requestSource, so the
 * order of these steps matters. It then builds log keys and an unseen-id cache key from shared
 * holders, writes everything to the builder, and adds audio, "req_from", "get-svc" and cache
 * parameters behind experiment checks.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.compliance.api.services.consent.IPNSDeviceConsentService
import com.ss.android.ugc.aweme.feed.presenter.misleadingchallenge.SafetyVideoConfig
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import org.json.JSONObject
import unnamed.VideoGroupHelper

class CommonRequestParamsFiller : FeedHandler<RequestContext4> {

    override val tag: String
        get() = "common_request"

    override val type: Int
        get() = 0

    override fun fillParams(fillContext: FillContext<RequestContext4>) {
        val feedContext = fillContext.requestContext
        val feedRequestBuilder = feedContext.builder
        val languageType = DeviceLanguageProvider.getLanguageType()
        val feedParams = fillContext.requestParams
        // Only pull type 0 with the unseen-cache setting on sends the average group value in place
        // of the device language type.
        val languageTypeLegacy = if (feedParams.pullType == 0) {
            if (EnableUnseenCacheSettingHolder.enableUnseenCacheSize.value as Boolean) {
                VideoGroupHelper.getAverageGroupValue()
            } else {
                languageType
            }
        } else {
            languageType
        }
        val requestCursor = feedParams.cursor
        val feedRefreshType = feedParams.refreshType
        val feedPageSource = feedParams.pageSource
        val feedLogKeys = feedParams.logKeys
        // A null forceRefresh counts as false, so enterType stays empty and the cache request
        // count stays 0.
        val feedForceRefresh = feedParams.forceRefresh ?: false
        val enterType = if (feedForceRefresh) "enter_auto" else ""
        val prefetch = if (feedParams.prefetch) 1 else 0
        val cacheRequestCount = if (feedForceRefresh) {
            SettingsManager2.getPrimaryProvider().getIntSetting(31744, 0, "feed_cache_request_count", true)
        } else {
            0
        }
        // Hands tracing from the request phase to the compose phase, only while tracing is
        // enabled.
        if (AppStartInfo.getInstance().traceEnabled) {
            AppStartInfo.getInstance().endTrace("feed_request_to_feed_api", false)
            AppStartInfo.getInstance().beginTrace("feed_compose_params", false)
        }
        val antiAddictionService = ComplianceServiceProvider.getAntiAddictionService()
        val isAntiAddictionEnable = antiAddictionService.isAntiAddictionActive
        // An empty or "0" cursor is replaced by the lock message only if anti-addiction is active
        // and the message is non-empty; requestSource is then marked "anti_addiction".
        var cursor = if (TextUtils.isEmpty(requestCursor) || TextUtils.equals("0", requestCursor)) {
            val cursorValue = if (isAntiAddictionEnable) {
                val lockMessage = antiAddictionService.lockMessage
                if (!TextUtils.isEmpty(lockMessage)) {
                    feedParams.requestSource = "anti_addiction"
                    lockMessage
                } else {
                    requestCursor
                }
            } else {
                requestCursor
            }
            cursorValue
        } else {
            requestCursor
        }
        // Runs only if the cursor is still empty or "0" after the anti-addiction step and the pull
        // is type 2, so a lock message always wins.
        if ((TextUtils.isEmpty(cursor) || TextUtils.equals("0", cursor)) && feedParams.pullType == 2) {
            // Picks a safety video id to request instead of the empty cursor
            val loadSafetyVideo = if (
                (MisleadingChallengeExperiment.setting.value as Number).toInt() != 1 &&
                MisleadingChallengeState.shouldInsertSafetyVideo
            ) {
                // The flag is cleared before any config check, so one flag set allows one attempt,
                // even if that attempt picks no id.
                MisleadingChallengeState.shouldInsertSafetyVideo = false
                // Any non-zero value enables insertion; below, the value 1 additionally filters
                // ids against the forbidden list.
                if (SettingsManager2.getPrimaryProvider().getIntSetting(31744, 0, "enable_insert_hashtag_safety_video", true) != 0) {
                    // Every failed check returns null from this labelled block, and null leaves
                    // the cursor unchanged.
                    run loadSafetyVideoId@{
                        // Any exception while reading the config is swallowed and treated as
                        // having no config.
                        val config = try {
                            SettingsManager.getInstance()
                                .getSettingValue("hashtag_safety_video_config", SafetyVideoConfig::class.java) as SafetyVideoConfig?
                        } catch (e: Throwable) {
                            null
                        } ?: return@loadSafetyVideoId null
                        val safetyVideoId = config.ids
                        if (safetyVideoId == null) {
                            return@loadSafetyVideoId null
                        }
                        // Empty id strings are dropped; if none remain, nothing is inserted.
                        val list = ArrayList<String>()
                        for (str in safetyVideoId) {
                            if (StringParser.isNotEmpty(str)) {
                                list.add(str)
                            }
                        }
                        if (list.isEmpty()) {
                            return@loadSafetyVideoId null
                        }
                        val interval = config.interval
                        // With no stored date the default -1 makes the elapsed time exceed any
                        // normal interval; for example, interval 86,400,000 and a last insert
                        // 100,000,000 ms ago passes. A negative interval skips straight to null.
                        if (interval >= 0 && System.currentTimeMillis()
                            - Keva.getRepo("MISLEADING_CHALLENGE_SAFETY_VIDEO").getLong("LAST_INSERT_DATE", -1L) >= interval
                        ) {
                            val maxInsertCount = config.maxInsertCount
                            StringBuilderUtils.toText(
                                StringBuilderUtils.newBuilder()
                                    .append("MisleadingChallengeHelper ids: ")
                                    .append(config.ids?.size)
                                    .append(", interval: ")
                                    .append(interval)
                                    .append(", maxInsertCount: ")
                                    .append(maxInsertCount)
                                    .append(' ')
                            )
                            // A negative maximum blocks insertion, and so does a stored count that
                            // has reached the maximum (maximum 3, count 3 gives null).
                            if (maxInsertCount < 0 ||
                                Keva.getRepo("MISLEADING_CHALLENGE_SAFETY_VIDEO").getInt("INSERT_COUNT", 0) >= maxInsertCount
                            ) {
                                return@loadSafetyVideoId null
                            }
                            return@loadSafetyVideoId if (SettingsManager2.getPrimaryProvider().getIntSetting(
                                    31744,
                                    0,
                                    "enable_insert_hashtag_safety_video",
                                    true
                                ) != 1
                            ) {
                                // Settings other than 1 pick from all ids; the chosen id is also
                                // kept in MisleadingChallengeState.safetyVideoId.
                                pickRandom(list, RandomSource2.Default).let {
                                    MisleadingChallengeState.safetyVideoId = it
                                    it
                                }
                            } else {
                                val forbiddenSafetyVideoConfig = Keva.getRepo("MISLEADING_CHALLENGE_SAFETY_VIDEO")
                                    .getStringArray("FORBIDDEN_SAFETY_VIDEO_CONFIG", null)
                                // With no forbidden list stored, every id is a candidate.
                                if (forbiddenSafetyVideoConfig == null) {
                                    pickRandom(list, RandomSource2.Default).let {
                                        MisleadingChallengeState.safetyVideoId = it
                                        it
                                    }
                                } else {
                                    val arrayList = ArrayList<String>()
                                    for (str2 in list) {
                                        // Keeps only ids that the index lookup does not find in
                                        // the forbidden array; if all are forbidden, the result is
                                        // null.
                                        if (ArrayUtils.indexOf(str2, forbiddenSafetyVideoConfig) < 0) {
                                            arrayList.add(str2)
                                        }
                                    }
                                    if (arrayList.isEmpty()) {
                                        null
                                    } else {
                                        pickRandom(arrayList, RandomSource2.Default).let {
                                            MisleadingChallengeState.safetyVideoId = it
                                            it
                                        }
                                    }
                                }
                            }
                        }
                        // Reached when the interval check fails.
                        null
                    }
                } else {
                    null
                }
            } else {
                null
            }
            // A chosen id replaces the cursor and marks requestSource "misleading_challenge".
            if (!TextUtils.isEmpty(loadSafetyVideo)) {
                feedParams.requestSource = "misleading_challenge"
                cursor = loadSafetyVideo
            }
        }
        // Joins the two size values with an underscore, for example [1080, 2340] gives
        // "1080_2340"; a null size gives "".
        val screenSize = createSize(101)?.let {
            StringBuilderUtils.toText(
                StringBuilderUtils.newBuilder().append(it[0]).append('_').append(it[1])
            )
        } ?: ""
        CookieSettings.cookieReset = false
        val apiQueryParam = feedParams.fetchIndex
        val lastGetAwemeTime = feedParams.lastTime
        // Pull type 8 sends no card-insert strategy.
        val strategyName = if (feedParams.pullType == 8) {
            ""
        } else {
            CardInsertStrategyRegistry.defaultStrategy.strategyName
        }
        // If parsing throws, the exception is reported and challengeId keeps its previous value.
        if (cursor != null) {
            try {
                feedRequestBuilder.challengeId = CastLongProtector.parseLong(cursor)
            } catch (e: Exception) {
                ErrorReporter22.report(e)
            }
        }
        // The default log keys are used only when both flags are on, the pull type is 0 or 12, and
        // no keys were passed in.
        val logKeys = when {
            AbConfigValues.fixLocalCacheV2.value as Boolean &&
                (feedParams.pullType == 0 || feedParams.pullType == 12) &&
                feedLogKeys == null &&
                AbInitMonitor.isFeatureEnabled("optimize_fixlocalcache_v2") -> FeedDataResult.DEFAULT_LOG_KEYS

            else -> feedLogKeys
        }
        val logRequestKey = logKeys?.getRequestKey()
        val ids = RequestIdSet.requestIds

        var cacheKey = ""
        // Iterates under the set's own lock and joins ids with trailing commas, for example ids a
        // and b give "a,b," before the last comma is cut.
        synchronized(ids) {
            for (id in ids) {
                val prevStr = cacheKey
                val currentId = id
                cacheKey = StringBuilderUtils.toText(
                    StringBuilderUtils.newBuilder()
                        .append(prevStr)
                        .append(currentId)
                        .append(',')
                )
            }
            // drop the trailing comma
            if (cacheKey.length > 0) {
                cacheKey = cacheKey.removeRange(cacheKey.length - 1, cacheKey.length)
            }
        }
        // Appends the joined ids to the stored cache key: "x" plus "a,b" gives "x,a,b", an empty
        // stored key gives "a,b", and no ids leave the stored key unchanged.
        var unseenAwemes = CacheKeyHelper.cacheKey ?: ""
        if (cacheKey.length > 0) {
            val currentCacheKey = cacheKey
            if (unseenAwemes.length > 0) {
                unseenAwemes = StringBuilderUtils.toText(
                    StringBuilderUtils.newBuilder()
                        .append(unseenAwemes)
                        .append(',')
                )
            }
            val str = unseenAwemes
            unseenAwemes = StringBuilderUtils.toText(
                StringBuilderUtils.newBuilder()
                    .append(str)
                    .append(currentCacheKey)
            )
        }
        // With fixLocalCache on, a missing logKeys falls back to the default keys' secondary key;
        // with it off, a missing logKeys sends null.
        val logContinue = when {
            AbConfigValues.fixLocalCache.value as Boolean && logKeys != null -> logKeys.getSecondaryKey()
            AbConfigValues.fixLocalCache.value as Boolean -> FeedDataResult.DEFAULT_LOG_KEYS.getSecondaryKey()
            else -> logKeys?.getSecondaryKey()
        }
        val tsAccessibility = AccessibilityUtils.isAccessibilityEnabled()
        feedRequestBuilder.languageType = languageTypeLegacy
        feedRequestBuilder.enterType = enterType
        feedRequestBuilder.refreshType = feedRefreshType
        feedRequestBuilder.pageSource = feedPageSource
        feedRequestBuilder.requestKey = logRequestKey
        feedRequestBuilder.secondaryKey = logContinue
        feedRequestBuilder.cacheKey = unseenAwemes
        feedRequestBuilder.cacheRequestCount = cacheRequestCount
        feedRequestBuilder.lastTime = lastGetAwemeTime
        feedRequestBuilder.cardStrategy = strategyName
        feedRequestBuilder.fetchIndex = apiQueryParam
        feedRequestBuilder.prefetchFlag = prefetch
        feedRequestBuilder.screenSize = screenSize
        feedRequestBuilder.accessibilityEnabled = tsAccessibility
        // Skipped only for pull type 0 while the auth optimisation value is 1. The volume ratio is
        // sent regardless of consent, but the sound output device also needs the consent service,
        // a passing check and the report setting.
        if ((ExperimentGate12.authOptimizeEnable.value as Number).toInt() != 1 || feedParams.pullType != 0) {
            val deviceConsentService = pluggableSpi(IPNSDeviceConsentService::class.java)
            if (deviceConsentService != null && deviceConsentService.checkConsentParams(null)) {
                val deviceContext = AppContextHolder20.getContext()
                val soundOutputDevice = if (SettingsManager.getInstance().getBooleanValue("enable_report_sound_output_device", false)) {
                    MusicAppChecker.getAudioRouteType(deviceContext)?.toString()
                } else {
                    null
                }
                feedRequestBuilder.soundOutputDevice = soundOutputDevice
            }
            feedRequestBuilder.volumeRatio = MusicAppChecker.getVolumeRatio().toString()
        }
        // Mirrors enterType, so "req_from" is "enter_auto" on forced refreshes and empty
        // otherwise.
        feedContext.putParam("req_from", enterType)
        if (ExperimentSetting4705.setting.value as Boolean) {
            feedContext.extraParams.putParam("get-svc", "1")
        }
        // Passes pull type and request id as JSON text to the video cache service, and stores
        // whatever cache params it returns on the builder.
        if ((Config05.enabled.value as Number).toInt() > 0) {
            val paramObj = JSONObject().apply {
                put("pull_type", feedParams.pullType)
                put("request_id", feedParams.requestId)
            }
            feedRequestBuilder.cacheParams =
                VideoCacheManager.getInstance().cacheService.getCacheParams(paramObj.toJsonText())
        }
    }
}
