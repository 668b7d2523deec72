/*
 * Creates the claim-incentive API once, on the first read of api, and shares it.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.common.api.EcVideoAnchorClaimIncentiveApi

object EcVideoAnchorClaimIncentiveApiHolder {
    val api =
        lazy {
            EcVideoAnchorClaimIncentiveApi.create()
        }
}
