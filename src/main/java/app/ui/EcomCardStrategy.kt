/*
 * Matches the feed e-commerce card claim and see-more entries with is-out "2". It builds params
 * from an out-source value, the aweme id and a ppe id that also takes the direct trigger.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.diversion.traffic.model.MallExtraInfo

// Diversion strategy for the e-commerce card in the feed
object EcomCardStrategy : DiversionStrategy {

    override fun matches(info: MallExtraInfo, urlMallExtra: String?): Boolean =
        info.mallOutSource in listOf("fyp_ecom_card_page_claim", "fyp_ecom_card_page_see_more") &&
             info.getIsOut() == "2"

    override fun buildParams(
        info: MallExtraInfo,
        urlMallExtra: String?,
        campaignSource: String?
    ): Map<String, String> {
        val mallOutSource = info.mallOutSource
        val awemeId = info.awemeId ?: ""
        val vtScores = info.vtScores ?: ""
        val contract = DiversionUtils.buildOutSourceValue(mallOutSource, campaignSource)
        // mallDirectTrigger is passed to buildPpeId in a list, where the other strategies pass
        // null.
        val ppeId = DiversionUtils.buildPpeId(info, listOf(info.mallDirectTrigger))
        return DiversionUtils.createParams(
            contract,
            awemeId, null, ppeId, vtScores
        )
    }
}
