/*
 * Input for createCoreParams. A null origin model or map is replaced with a default there.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.router.api.openapi.delegate.ICRouterMainDelegate

data class GenerateParam(
    val commonPayload: CRouterContext?,
    val clickPayload: CRouterClickPayload,
    val icRouterDelegate: ICRouterMainDelegate,
    val originBusinessModel: ToggleState11?,
    val originMap: MutableMap<String, Any?>?
)
