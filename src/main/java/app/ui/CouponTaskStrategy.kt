/*
 * Matches task-page entries whose direct type is coupon popup or mall browse task with is-out "2".
 * It then builds params whose value and second argument depend on that direct type.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.diversion.traffic.model.MallExtraInfo

// Diversion strategy for the task page coupon popup and mall browse task
object CouponTaskStrategy : DiversionStrategy {

    private val directTypes = listOf("coupon_popup", "mall_browse_task")

    override fun matches(info: MallExtraInfo, urlMallExtra: String?): Boolean {
        val mallOutSource = info.mallOutSource
        // All three checks must hold, and a null source or direct type fails its in check.
        return mallOutSource in listOf("tt_task_page", "tt_task_page_claim") &&
               info.mallDirectType in directTypes &&
               info.getIsOut() == "2"
    }

    override fun buildParams(
        info: MallExtraInfo,
        urlMallExtra: String?,
        campaignSource: String?
    ): Map<String, String> {
        val directType = info.mallDirectType ?: ""
        val couponTypeId = info.couponTypeId ?: ""
        val vtScores = info.vtScores ?: ""
        val ppeId = DiversionUtils.buildPpeId(info, null)

        // coupon_popup passes couponTypeId as the second argument, while mall_browse_task passes
        // null there; any other direct type, including the empty one that a null field becomes,
        // yields DEFAULT_PARAMS.
        return when (directType) {
            "coupon_popup" -> DiversionUtils.createParams(
                DiversionUtils.buildValue("tt_task_page.coupon_popup.in_app_buy", campaignSource),
                couponTypeId, null, ppeId, vtScores
            )
            "mall_browse_task" -> DiversionUtils.createParams(
                DiversionUtils.buildValue("tt_task_page.mall_browse_task.in_app_buy", campaignSource),
                null, null, ppeId, vtScores
            )
            else -> DiversionUtils.DEFAULT_PARAMS
        }
    }
}
