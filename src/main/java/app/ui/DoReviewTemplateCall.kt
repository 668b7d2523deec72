/*
 * Sends the template's id, type and field values for review and returns the server response. Any
 * thrown error becomes null, and the trace is closed afterwards.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.ReviewTemplateRequestBody
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.RootData
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateItem

suspend fun doReviewTemplateCall(helper: TemplateDisplayHelper, rootData: RootData?, templateItem: TemplateItem): ApiResponse? {
  TraceSection.begin("TemplateDisplayHelper@870b.doReviewTemplate\$resp\$1")
  val response = try {
   helper.holder.displayOperator.service.api.reviewTemplate(ReviewTemplateRequestBody(
    rootData?.authorId ?: "",
    templateItem.templateId,
    templateItem.type,
    templateItem.templateFields()
  ))
   } catch (e: Throwable) {
    null
   }
  TraceSection.end("TemplateDisplayHelper@870b.doReviewTemplate\$resp\$1")
  return response
 }
