/*
 * Input for shouldIntercept: the click payload, an optional context and a delegate.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.router.api.openapi.delegate.ICRouterMainDelegate

data class InterceptorParam(
    val commonPayload: CRouterContext?,
    val clickPayload: CRouterClickPayload,
    val icRouterDelegate: ICRouterMainDelegate
)
