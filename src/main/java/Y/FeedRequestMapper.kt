/*
 * A single function object whose fixed switchIndex picks one of five unrelated mappings, with
 * owner holding the context that each branch casts to its own type. Branch 0 turns a proto feed
 * response into a feed item list and can keep the raw proto on it. Branches 1 and 2 record request
 * time and body size on an AbRequestTracker, then wrap the response url and json. In branch 1, the
 * x-tt-logid header is also passed to the settings services. Branches 3 and 4 wrap a new
 * AuthKeyTask in RxDeferred.of, and any other index yields null.
 */
package Y

import X.AbRequestTracker
import X.ApiResponse
import X.ApplyFunction
import X.AuthKeyTask
import X.CommonRespWithUrl
import X.ErrorReporter
import X.FeedLogger
import X.FeedRequestParams
import X.JsonEntry
import X.LoadMoreCacheFlags
import X.LogConfig
import X.LogHelper
import X.MapUtils
import X.ProtoFeedResponse
import X.RxDeferred
import X.UploadAuthKeyFetcher
import X.UploadAuthKeyProvider
import X.WrappedFeedException

import android.os.SystemClock

import com.google.gson.k
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.publish.model.UploadAuthKeyConfig
import com.ss.android.ugc.aweme.requestcombine.ISettingRequestExtraInfo
import com.ss.android.ugc.aweme.service.INetworkDebugService
import com.ss.android.ugc.aweme.settingsrequest.api.ISettingsRequestService
import com.ss.android.ugc.tiktok.ConvertHelper

import java.util.Locale

/**
 * owner is cast inside each branch, so its type must match switchIndex. Branch 0 casts it to a
 * non-null FeedRequestParams and throws on null, while branches 1 to 4 cast to nullable types.
 */
class FeedRequestMapper(@JvmField var owner: Any?, @JvmField val switchIndex: Int) : ApplyFunction<Any?, Any?> {

    override fun apply(t: Any?): Any? {
        return when (switchIndex) {
            0 -> {
                // feedResponseToList
                val self = owner as FeedRequestParams
                // The response may be null and is passed to the converter as is.
                val it = t as ProtoFeedResponse?
                val startTime = SystemClock.elapsedRealtime()
                // Any throwable from the conversion or the pbData step is wrapped in
                // WrappedFeedException, logged under "common_feed", reported with "feedapi" and
                // rethrown. The caller therefore only ever sees the wrapped type.
                val result = try {
                    val list = ConvertHelper.`com$ss$ugc$tiktok$proto$aweme_v2_feed_response$$com$ss$android$ugc$aweme$feed$model$FeedItemList`(it, null)
                    val sceneType = self.sceneType
                    // The raw proto is kept only when both the scene type and the converted list
                    // are non-null.
                    if (sceneType != null && list != null) {
                        // Scene 8 always keeps the raw proto.
                        if (sceneType == 8) {
                            list.pbData = it
                        }
                        // Scenes 0, 1 and 2 keep it only while the background flag is on. For
                        // example, sceneType 1 with the flag off leaves pbData unset, and scenes
                        // such as 5 never get it.
                        if (LoadMoreCacheFlags.isBackgroundEnabled() && (sceneType == 2 || sceneType == 1 || sceneType == 0)) {
                            list.pbData = it
                        }
                    }
                    val service = ServiceManager.get().getService(INetworkDebugService::class.java, false, false)
                    list
                } catch (e: Throwable) {
                    val exception = WrappedFeedException(e)
                    FeedLogger.logger.error("common_feed", exception)
                    ErrorReporter.report(exception, "feedapi")
                    throw exception
                }
                val endTime = SystemClock.elapsedRealtime()
                return result
            }
            1 -> {
                // toJsonEntry
                val self = t as ApiResponse
                // A null body fails the !! and a failing length() also throws. Both fall back to
                // 0, so a missing body records size 0 instead of failing the mapping.
                val size = try {
                    self.response.body!!.length()
                } catch (e: Throwable) {
                    0L
                }
                (owner as AbRequestTracker?)?.run {
                    recordRequestTime()
                    updateBodySize = size.toInt()
                }
                // The header name is lowercased with Locale.ROOT, so the match ignores case under
                // any device locale. Only the first matching header is used.
                self.response.headers
                    .find { it.name.lowercase(Locale.ROOT) == "x-tt-logid" }
                    ?.also { logIdHeader ->
                        val logId = logIdHeader.value
                        // A header with a null value is found but triggers no logging or
                        // propagation.
                        if (logId != null) {
                            val level = LogConfig.level
                            LogHelper.info("FetchAB/FetchABTestCommonRequest", "x-tt-logid:$logId")
                            // The log id goes to the settings request service as "commonLogId",
                            // and separately to the extra-info service together with the url. A
                            // null url is stored as "". Either service may be absent and is then
                            // skipped.
                            ServiceManager.get().getService(ISettingsRequestService::class.java)?.updateLogInfo(MapUtils.mapOf("commonLogId" to logId))
                            val map = linkedMapOf<String, String>()
                            map["x-tt-logid"] = logId
                            map["url"] = self.response.url ?: ""
                            ServiceManager.get().getService(ISettingRequestExtraInfo::class.java)?.putExtraInfo(map)
                        }
                    }
                // The json cast runs after the tracker and header side effects, so a json of
                // another type throws after those have happened.
                return JsonEntry(self.response.url, self.json as k)
            }
            2 -> {
                // toCommonRespWithUrl
                val self = t as ApiResponse
                // Same size fallback and tracker update as branch 1, but the header data is never
                // propagated here.
                val size = try {
                    self.response.body!!.length()
                } catch (e: Throwable) {
                    0L
                }
                (owner as AbRequestTracker?)?.run {
                    recordRequestTime()
                    updateBodySize = size.toInt()
                }
                val iterator = self.response.headers.iterator()
                while (iterator.hasNext()) {
                    val header = iterator.next()
                    val matched = header.name.lowercase(Locale.ROOT) == "x-tt-logid"
                    if (matched) {
                        break
                    }
                }
                return CommonRespWithUrl(self.response.url, self.json as k)
            }
            3 -> {
                // authKeyA
                val self = owner as UploadAuthKeyProvider?
                val config = t as UploadAuthKeyConfig?
                return RxDeferred.of(AuthKeyTask(self, config, 0))
            }
            4 -> {
                // authKeyB
                val self = owner as UploadAuthKeyFetcher?
                val config = t as UploadAuthKeyConfig?
                return RxDeferred.of(AuthKeyTask(self, config, 1))
            }
            else -> return null
        }
    }
}
