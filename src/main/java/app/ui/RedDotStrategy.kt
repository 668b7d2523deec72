/*
 * Matches is-out "1" sources whose second dot-separated segment names a red dot or bubble type,
 * and passes the source through unchanged as the params value.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.diversion.traffic.model.MallExtraInfo

// Diversion strategy for red dot and bubble entrances
object RedDotStrategy : DiversionStrategy {

    private val redDotTypes = listOf("normal_red_dot", "special_red_dot", "bubble")

    override fun matches(info: MallExtraInfo, urlMallExtra: String?): Boolean {
        val mallOutSource = info.mallOutSource
        if (mallOutSource.isNullOrEmpty()) return false
        if (info.getIsOut() != "1") return false
        // "home.special_red_dot.x" yields "special_red_dot", while a source without a dot gives
        // null and fails.
        val sourceType = mallOutSource.split(".").getOrNull(1)
        return sourceType != null && sourceType in redDotTypes
    }

    override fun buildParams(
        info: MallExtraInfo,
        urlMallExtra: String?,
        campaignSource: String?
    ): Map<String, String> {
        val mallOutSource = info.mallOutSource
        val materialId = info.materialId ?: ""
        val campaignId = info.campaignId ?: ""
        val vtScores = info.vtScores ?: ""
        val ppeId = DiversionUtils.buildPpeId(info, null)
        // Unlike the is-out "2" strategies, this builds no value from campaignSource.
        return DiversionUtils.createParams(mallOutSource, materialId, campaignId, ppeId, vtScores)
    }
}
