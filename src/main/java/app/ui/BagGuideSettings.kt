/*
 * Holds one fixed after-pin-card guide setting and a lazy holder that returns that same instance.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.settings.EcShopBagAfterPinCardGuide

object BagGuideSettings {

    val afterPinCardGuide: EcShopBagAfterPinCardGuide = EcShopBagAfterPinCardGuide(false, 4000L, 1, false)

    val afterPinCardGuideLazy: LazyValue = LazyUtils.of { afterPinCardGuide }
}
