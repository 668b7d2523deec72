/*
 * Calls the supplied dot-config request with the force flag inside a trace section and returns its
 * result unchanged. An exception propagates and skips the end section.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.CustomDotResponseV2

suspend fun reachCfgCoroutine(
  requestDotAPIImpl: suspend (Boolean) -> ApiResult<Response<CustomDotResponseV2>>,
  isForceFetch: Boolean
): ApiResult<Response<CustomDotResponseV2>> {
  TraceUtils.beginSection("CustomDotVMV2@ba3d.requestReachCfg\$1\$1\$1\$ssResponse\$1")
  val result = requestDotAPIImpl(isForceFetch)
  TraceUtils.endSection("CustomDotVMV2@ba3d.requestReachCfg\$1\$1\$1\$ssResponse\$1")
  return result
}
