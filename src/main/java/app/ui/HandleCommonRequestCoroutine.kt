/*
 * Turns a URL into a network request. The "host" and "path" query parameters pick the service and
 * endpoint, and every query parameter goes into the body. The decoded "pre_set_params" JSON
 * replaces its raw string, and a "client_info" map is added. The body is serialized to JSON and
 * sent with "session_id". Nothing is sent when host, path or a decodable pre_set_params is
 * missing.
 */
package app.ui

import android.net.Uri
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.biz.wallet.network.CommonBizContentRequestWrapper
import com.ss.android.ugc.aweme.foundation.network.DynamicApiService
import com.ss.android.ugc.aweme.foundation.network.interceptor.NetworkMonitorHandler
import java.net.URLDecoder
import java.util.LinkedHashMap

suspend fun handleCommonRequestCoroutine(url: String) {
  TraceSection.begin("StellarInterceptor@a64c.handleCommonRequest\$1");
  val uri: Uri = UriProtector.parse(url)
  // Both "path" and "host" must be present. If either is absent, only the trace section is closed.
  UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "path")?.let { requestPath ->
    UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "host")?.let { requestHost ->
      // Parameters collected before a failure are still forwarded
      val queryParams = LinkedHashMap<String, String>()
      kotlin.runCatching {
        // Opaque URIs have no query, so only hierarchical ones are scanned. Host, path and
        // session_id also go into the map.
        if (uri.isHierarchical) {
          UriProtector.getQueryParameterNames(uri).forEach { paramName ->
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, paramName)?.let {
              queryParams[paramName] = it
            }
          }
        }
      }
      // The value type is Any? so a parsed map can replace a string value.
      val normalParams = LinkedHashMap<String, Any?>()
      normalParams.putAll(queryParams)
      val preSetParamsJson = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "pre_set_params")
      if (preSetParamsJson == null) {
        TraceSection.end("StellarInterceptor@a64c.handleCommonRequest\$1")
        return
      }
      // URLDecoder.decode throws on a malformed escape such as a trailing "%". That failure
      // becomes null and ends the call.
      val decodeValue = kotlin.runCatching {
        return@runCatching URLDecoder.decode(preSetParamsJson, "UTF-8")
      }.getOrNull()
      if (decodeValue == null) {
        TraceSection.end("StellarInterceptor@a64c.handleCommonRequest\$1")
        return
      }
      val preSetParams = GsonProtectorUtils.fromJson(GsonHolder2.getInstance().getGson(), decodeValue, object : com.google.gson.reflect.TypeToken<Map<String?, Any?>>() {
      }.getType())
      // Removing the key before putting it moves it to the end of the LinkedHashMap, so
      // pre_set_params serializes after the query parameters.
      normalParams.remove("pre_set_params")
      normalParams.put("pre_set_params", preSetParams)
      val clientAppId = AppContextHolder6.getAppContext().getAppId().toString()
      val clientVersion = AppContextHolder6.getAppContext().getVersionInfo().versionName
      val clientDeviceId = AppContextHolder6.getAppContext().getDeviceId()
      val clientLocale = AppContextHolder6.getI18nService().getCurrentLocaleStr(AppContextHolder6.getAppContext().getApplicationContext())
      normalParams.put("client_info", MapUtils5.mapOfPairs(Pair("app_id", clientAppId), Pair("app_version", clientVersion), Pair("device_platform", "android"), Pair("did", clientDeviceId), Pair("locale", clientLocale)))
      val serviceBuilder = AppContextHolder6.getNetworkService().createBuilder(requestHost)
      serviceBuilder.addInterceptor(NetworkMonitorHandler())
      // sendData receives the possibly null session_id, the path and the serialized body.
      serviceBuilder.build().create(DynamicApiService::class.java)?.apply {
        sendData(UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "session_id"), requestPath, CommonBizContentRequestWrapper(null, GsonProtectorUtils.toJson(GsonHolder2.getInstance().getGson(), normalParams)))
      }
    }
  }
  TraceSection.end("StellarInterceptor@a64c.handleCommonRequest\$1")
  return
}
