/*
 * Picks Lynx card descriptors by card name out of one settings value, using the shared default
 * whenever that value is missing or its total switch is not 1.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.core.ab.LynxCardModel
import com.ss.android.ugc.aweme.ecommerce.core.ab.PdpIntegrateLynxAirModel

object LynxCardFinder {

    @JvmField
    val defaultConfig: PdpIntegrateLynxAirModel = PdpIntegrateLynxAirModel(
        0, null, null, null, false, null
    )

    /**
     * Reads the setting once to check totalSwitch; only a value of 1 leads to a second read whose
     * result, or defaultConfig if that is null, is returned, while any other value returns
     * defaultConfig.
     */
    fun getConfig(): PdpIntegrateLynxAirModel {
        val originConfig = SettingsManager.getPrimaryProvider().getValue(PdpIntegrateLynxAirModel::class.java, defaultConfig, "ec_anchor_pdp_integrate_lynx_air", true) as PdpIntegrateLynxAirModel? ?: defaultConfig
        return if (originConfig.totalSwitch == 1) {
            SettingsManager.getPrimaryProvider().getValue(PdpIntegrateLynxAirModel::class.java, defaultConfig, "ec_anchor_pdp_integrate_lynx_air", true) as PdpIntegrateLynxAirModel? ?: defaultConfig
        } else {
            defaultConfig
        }
    }

    /**
     * Each card getter returns the first card whose name matches, or null when the list is null or
     * holds no such card.
     */
    fun getPromotionBannerCard(): LynxCardModel? {
        return getConfig().renderCardList?.firstOrNull { it.cardName == "global_promotion_banner" }
    }

    fun getUserRightCard(): LynxCardModel? {
        return getConfig().renderCardList?.firstOrNull { it.cardName == "row_user_right" }
    }

    fun getShopReviewHeadCard(): LynxCardModel? {
        return getConfig().renderCardList?.firstOrNull { it.cardName == "row_shop_review_head" }
    }

    fun getReviewTitleCard(): LynxCardModel? {
        return getConfig().renderCardList?.firstOrNull { it.cardName == "global_review_title" }
    }

}
