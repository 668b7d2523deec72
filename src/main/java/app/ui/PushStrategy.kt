/*
 * Matches push, inbox, whatsapp and email sources that have is-out "2" and a template id. It then
 * builds a dotted contract from the path, template id and app type.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.diversion.traffic.model.MallExtraInfo

// Diversion strategy for push, inbox, whatsapp and email sources
object PushStrategy : DiversionStrategy {

    private val pushSources =
        listOf("out_app_push", "inbox", "whatsapp", "email")

    override fun matches(info: MallExtraInfo, urlMallExtra: String?): Boolean =
        info.mallOutSource in pushSources
                && info.getIsOut() == "2"
                && info.templateId.isNotEmptyStr()

    override fun buildParams(
        info: MallExtraInfo,
        urlMallExtra: String?,
        campaignSource: String?
    ): Map<String, String> {
        val path = info.mallOutSource
        val templateId = info.templateId ?: ""
        val campaignId = info.campaignId ?: ""
        val vtScores = info.vtScores ?: ""
        // type: inbox is in_app, every other source is out_of_app
        val type = if (path == "inbox") "in_app" else "out_of_app"
        // out_app_push is reported as push
        val renderedPathType = if (path == "out_app_push") "push" else path ?: ""
        // For example, out_app_push with template 12 gives "push.12.out_of_app", and inbox with
        // template 7 gives "inbox.7.in_app"; parts that fail isNotEmptyStr are dropped.
        val contract = listOf(renderedPathType, templateId, type)
            .filter { it.isNotEmptyStr() }
            .joinToString(".")
        val ppeId = DiversionUtils.buildPpeId(info, null)
        // templateId appears both inside the contract and as the second argument.
        return DiversionUtils.createParams(
            DiversionUtils.buildValue(contract, campaignSource),
            templateId, campaignId, ppeId, vtScores
        )
    }
}
