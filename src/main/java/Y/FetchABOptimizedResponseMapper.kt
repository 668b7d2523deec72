/*
 * Maps a successful fetch response into a JsonEntry of the response URL and its body, with side
 * effects along the way. Before returning, it records the body size and chunk request time on the
 * optional FetchReport held in first. It then marks the request state held in second as SUCCESS.
 * If the response carries an x-tt-logid header, that id is logged, pushed into the settings
 * service's common params and reported with the URL as extra info. The two mapping paths are
 * identical except for the type that second is cast to, chosen by kind.
 */
package Y

import X.ApiResponse
import X.FetchReport
import X.Function3
import X.JsonEntry
import X.LogUtils
import X.RequestResultCode

import com.google.gson.k
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.requestcombine.ISettingRequestExtraInfo
import com.ss.android.ugc.aweme.settingsrequest.api.ISettingsRequestService
import com.ss.android.ugc.aweme.settingsrequest.api.optimized.FetchABTestCommonOptimizedRequest
import com.ss.android.ugc.aweme.settingsrequest.api.optimized.FetchABTestCommonOptimizedTask

import java.util.Locale

class FetchABOptimizedResponseMapper(
  var first: Any?,
  var second: Any?,
  val kind: Int
) : Function3<Any?, Any?> {

  /**
   * Kind 0 expects second to be a FetchABTestCommonOptimizedRequest and kind 1 a
   * FetchABTestCommonOptimizedTask; any other kind returns null without reading the response.
   */
  override fun apply(value: Any?): Any? {
    return when (this.kind) {
      0 -> mapRequestResponse(this, value)
      1 -> mapTaskResponse(this, value)
      else -> null
    }
  }

  companion object {
    @JvmStatic
    fun mapRequestResponse(
      mapper: FetchABOptimizedResponseMapper,
      value: Any?
    ): Any? {
      val response = value as ApiResponse<*>
      // Reading the body length may throw, in which case the size falls back to 0; the Long length
      // is narrowed with toInt.
      val bodySize = try {
        response.rawResponse.typedBody.length().toInt()
      } catch (ignored: Throwable) {
        0
      }
      (mapper.first as FetchReport?)?.markChunkRequestTime()
      // first may be null, so both the timing mark and the size assignment are skipped when no
      // report is attached.
      val report = mapper.first as FetchReport?
      if (report != null) {
        report.bodySize = bodySize
      }
      (mapper.second as FetchABTestCommonOptimizedRequest).requestState.status = RequestResultCode.SUCCESS
      // Header names are lowercased with Locale.ROOT, so any casing of x-tt-logid matches; the
      // first match wins, and if none matches the whole log-id block is skipped.
      val logId = response.rawResponse.headers.find { header ->
        header.name.lowercase(Locale.ROOT) == "x-tt-logid"
      }?.value
      logId?.let {
        LogUtils.info("FetchAB/OptimizedRequest", "x-tt-logid:$logId")
        pluggableSpi(ISettingsRequestService::class.java)?.updateCommonParams(mapOf("commonLogId" to logId))
        val requestExtraInfo: HashMap<String, String> = LinkedHashMap()
        requestExtraInfo["x-tt-logid"] = logId
        // A null URL is reported as an empty string, because the map holds only non-null values.
        requestExtraInfo["url"] = response.rawResponse.url ?: ""
        pluggableSpi(ISettingRequestExtraInfo::class.java)?.reportExtraInfo(requestExtraInfo)
      }

      // The body is cast to k, so a body of any other type throws a ClassCastException here.
      return JsonEntry(response.rawResponse.url, response.body as k)
    }

    @JvmStatic
    fun mapTaskResponse(
      mapper: FetchABOptimizedResponseMapper,
      value: Any?
    ): Any? {
      // Same steps as mapRequestResponse; only the cast of second differs.
      val response = value as ApiResponse<*>
      val bodySize = try {
        response.rawResponse.typedBody.length().toInt()
      } catch (ignored: Throwable) {
        0
      }
      (mapper.first as FetchReport?)?.markChunkRequestTime()
      val report = mapper.first as FetchReport?
      if (report != null) {
        report.bodySize = bodySize
      }
      (mapper.second as FetchABTestCommonOptimizedTask).requestState.status = RequestResultCode.SUCCESS
      val logId = response.rawResponse.headers.find { header ->
        header.name.lowercase(Locale.ROOT) == "x-tt-logid"
      }?.value
      logId?.let {
        LogUtils.info("FetchAB/OptimizedRequest", "x-tt-logid:$logId")
        pluggableSpi(ISettingsRequestService::class.java)?.updateCommonParams(mapOf("commonLogId" to logId))
        val requestExtraInfo: HashMap<String, String> = LinkedHashMap()
        requestExtraInfo["x-tt-logid"] = logId
        requestExtraInfo["url"] = response.rawResponse.url ?: ""
        pluggableSpi(ISettingRequestExtraInfo::class.java)?.reportExtraInfo(requestExtraInfo)
      }

      return JsonEntry(response.rawResponse.url, response.body as k)
    }
  }
}
