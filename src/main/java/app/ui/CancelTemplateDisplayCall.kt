/*
 * Cancels a template's display through the same API call as image cancellation, but with 0 as the
 * last argument. Errors become null, so callers must read null as failure.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateItem

suspend fun cancelTemplateDisplayCall(helper: TemplateDisplayHelper,state: BillboardGlobalState,templateItem: TemplateItem): ApiResponse? {
  TraceSection.begin("TemplateDisplayHelper@870b.cancelDisplayTemplateFromList\$resp\$1")
  val response = try {
   helper.holder.displayOperator.service.api.cancelDisplay(state.rootData.authorId, templateItem.templateId, 0)
   } catch (e: Throwable) {
    null
   }
  TraceSection.end("TemplateDisplayHelper@870b.cancelDisplayTemplateFromList\$resp\$1")
  return response
 }
