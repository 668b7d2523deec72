/*
 * Fills a fallback entry's tracking fields without any VSA data or schema params. It resolves an
 * activity from the context, then builds the extra-info JSON, the diversion result and a source
 * token from that activity, and writes all four onto params at the end. Only params with
 * isFallback set are accepted, such as the ones MallEntryReporter builds.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommerce.ug.btm.IEcUgBtmService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/** 兜底入口：补充不含 VSA 数据的 UG 参数。 */
class BtmEntryFiller : MallStartupStep {

    override fun accepts(params: MallEntryParams): Boolean = params.isFallback

    override fun fill(context: Context?, params: MallEntryParams) {
        // A null context or an unresolved activity leaves activity null, so the extra info and
        // token come out null, while the diversion builder still runs with a null context.
        val activity = context?.let { TuxDialogHelper.resolveActivity(it) }
        val mallExtraInfo = activity?.let {
            DotArgsBuilder.build(
                mallSchemaParams = null,
                shopTabIndex = params.shopTabIndex,
                vsaData = null,
            ).toJson()
        }
        val diversion = DiversionBuilder.build(
            context = activity,
            previousPage = params.previousPage ?: "",
            mallSchemaParams = null,
            vsaData = null,
        )
        val sourceBtmToken = activity?.let {
            val btmEntity = MallBtmHelper.buildBtmEntity(
                activity = it,
                isBottomTab = params.position.isMallBottomTab(),
                vsaData = null,
                mallSchemaParams = null,
                mallParams = MallBtmHelper.buildMallParams(null),
            )
            btmEntity?.let { entity ->
                pluggableSpi(IEcUgBtmService::class.java)?.buildSourceBtmToken(entity)
            }
        }

        // All four fields are assigned even when null, so values already on params are overwritten
        // rather than kept.
        params.mallExtraInfo = mallExtraInfo
        params.diversionParams = diversion?.diversionParams
        params.diversionParamsExtraInfo = diversion?.extraInfo
        params.sourceBtmToken = sourceBtmToken
    }
}
