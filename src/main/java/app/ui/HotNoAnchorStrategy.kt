/*
 * Matches the home-page hot no-anchor video source with is-out "2" and builds params that use
 * groupId as the task id.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.diversion.traffic.model.MallExtraInfo

// Diversion strategy for hot videos without an anchor on the home page
object HotNoAnchorStrategy : DiversionStrategy {

    override fun matches(info: MallExtraInfo, urlMallExtra: String?): Boolean =
        info.mallOutSource == "homepage_hot_no_anchor_video" &&
             info.getIsOut() == "2"

    override fun buildParams(
        info: MallExtraInfo,
        urlMallExtra: String?,
        campaignSource: String?
    ): Map<String, String> {
        val taskId = info.groupId ?: ""
        val traceId = info.mallDirectType ?: ""
        val clickIds = info.mallDirectTrigger ?: ""
        val vtScores = info.vtScores ?: ""

        val contract = DiversionUtils.buildOutSourceValue(info.mallOutSource, campaignSource)
        // Joins mallDirectType, mallDirectTrigger and buildPpeId's result with dots and drops
        // parts that fail isNotEmptyStr, so "a", "" and "p" give "a.p".
        val ppeId = listOf(traceId, clickIds, DiversionUtils.buildPpeId(info, null))
            .filter { it.isNotEmptyStr() }
            .joinToString(".")

        return DiversionUtils.createParams(
            contract,
            taskId, null, ppeId, vtScores
        )
    }
}
