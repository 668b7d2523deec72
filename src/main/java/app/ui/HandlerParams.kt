/*
 * Groups a router business model and click payload with an optional core model and host.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.router.api.model.CRouterCoreModel

/**
 * hostModel is typed Any?, so users must cast it; both trailing fields may be null.
 */
data class HandlerParams(val businessModel: CRouterBusinessModel, val clickPayload: CRouterClickPayload, val coreModel: CRouterCoreModel?, val hostModel: Any?)
