/*
 * For click-tab entries, turns a VSA shop-guide schema into the mall schema, plus the same
 * tracking fields the fallback filler builds, but with the VSA map passed to every builder. All
 * guard returns run before anything is written, so a missing context, a missing VSA map, or a
 * missing or blank schema leaves params untouched.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommerce.ug.btm.IEcUgBtmService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/** 点击 tab 入口：存在 VSA 购物引导 schema 时，补充引导 schema 与 UG 参数。 */
class ClickTabShopGuideFiller : MallStartupStep {

    override fun accepts(params: MallEntryParams): Boolean =
        params.entryType == EntryType.CLICK_TAB

    override fun fill(context: Context?, params: MallEntryParams) {
        // Each early exit leaves params unchanged; for example, a VSA map whose guide-schema value
        // is "  " stops at the blank check.
        if (context == null) return
        val vsa = params.vsaData ?: return
        val guideSchema = vsa["video_shop_guide_schema"] ?: return
        if (guideSchema.isBlank()) return

        val activity = TuxDialogHelper.resolveActivity(context)
        val mallExtraInfo = activity?.let {
            DotArgsBuilder.build(
                mallSchemaParams = null,
                shopTabIndex = params.shopTabIndex,
                vsaData = vsa,
            ).toJson()
        }
        val diversion = DiversionBuilder.build(
            context = activity,
            previousPage = params.previousPage ?: "",
            mallSchemaParams = null,
            vsaData = vsa,
        )
        val sourceBtmToken = activity?.let {
            val btmEntity = MallBtmHelper.buildBtmEntity(
                activity = it,
                isBottomTab = params.position.isMallBottomTab(),
                vsaData = vsa,
                mallSchemaParams = null,
                mallParams = MallBtmHelper.buildMallParams(null),
            )
            btmEntity?.let { entity ->
                pluggableSpi(IEcUgBtmService::class.java)?.buildSourceBtmToken(entity)
            }
        }

        // The click source records that the schema came from VSA data, and the guide schema
        // becomes both the mall schema and the route schema.
        params.mallTabClickSource = MallTabClickSource.VSA
        params.mallSchema = guideSchema
        params.mallRouteSchema = guideSchema
        // As on the fallback path, null results here still overwrite any existing values.
        params.mallExtraInfo = mallExtraInfo
        params.diversionParams = diversion?.diversionParams
        params.diversionParamsExtraInfo = diversion?.extraInfo
        params.sourceBtmToken = sourceBtmToken
    }
}
