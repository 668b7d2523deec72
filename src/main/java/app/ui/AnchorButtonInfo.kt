/*
 * Pairs an optional button type with an optional pin card config, both null by default.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.AnchorPinCardConfig

data class AnchorButtonInfo(
    val buttonType: Int? = null,
    val anchorPinCardConfig: AnchorPinCardConfig? = null
)
