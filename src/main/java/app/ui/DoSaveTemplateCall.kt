/*
 * Saves a template by sending its id, type, subtype, fields, activity info and giveaway info in
 * one request body. A thrown error yields a null response.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.RootData
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.SaveTemplateRequestBody
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateItem

suspend fun doSaveTemplateCall(helper: TemplateDisplayHelper, rootData: RootData?, templateItem: TemplateItem): ApiResponse? {
  TraceSection.begin("TemplateDisplayHelper@870b.doSaveTemplate\$resp\$1")
  val response = try {
   helper.holder.displayOperator.service.api.saveTemplate(SaveTemplateRequestBody(
    rootData?.authorId ?: "",
    templateItem.templateId,
    templateItem.type,
    templateItem.subType,
    templateItem.templateFields(),
    templateItem.activityInfo(),
    templateItem.giveawayInfo()
  ))
   } catch (e: Throwable) {
    null
   }
  TraceSection.end("TemplateDisplayHelper@870b.doSaveTemplate\$resp\$1")
  return response
 }
