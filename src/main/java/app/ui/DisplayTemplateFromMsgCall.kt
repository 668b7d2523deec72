/*
 * Requests display of a template from a message or bridge call with the force flag always true. It
 * passes 2 in the position where doDisplayTemplateCall passes 1 for live and 2 otherwise; errors
 * yield null.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.RootData
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateItem

suspend fun displayTemplateFromMsgCall(helper: TemplateDisplayHelper, rootData: RootData, templateItem: TemplateItem): ApiResponse? {
  TraceSection.begin("TemplateDisplayHelper@870b.displayTemplateFromMsgOrJsb\$resp\$1")
  val response = try {
   helper.holder.displayOperator.requestDisplay(rootData.authorId, templateItem.templateId, true, 0, templateItem.type, 2, templateItem.subType)
   } catch (e: Throwable) {
    null
   }
  TraceSection.end("TemplateDisplayHelper@870b.displayTemplateFromMsgOrJsb\$resp\$1")
  return response
 }
