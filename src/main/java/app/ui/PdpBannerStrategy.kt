/*
 * Matches the PDP banner source with is-out "2" and builds params from the out-source value,
 * product id, campaign id, ppe id and vt scores.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.diversion.traffic.model.MallExtraInfo

// Diversion strategy for the PDP banner
object PdpBannerStrategy : DiversionStrategy {

    override fun matches(info: MallExtraInfo, urlMallExtra: String?): Boolean =
        info.mallOutSource == "pdp_banner" && info.getIsOut() == "2"

    override fun buildParams(
        info: MallExtraInfo,
        urlMallExtra: String?,
        campaignSource: String?
    ): Map<String, String> {
        val mallOutSource = info.mallOutSource
        // Null ids become empty strings before they reach createParams.
        val productId = info.productId ?: ""
        val campaignId = info.campaignId ?: ""
        val vtScores = info.vtScores ?: ""
        return DiversionUtils.createParams(
            DiversionUtils.buildOutSourceValue(mallOutSource, campaignSource),
            productId, campaignId, DiversionUtils.buildPpeId(info, null), vtScores
        )
    }
}
