/*
 * Requests display of a template for the author in the global state, choosing force and mode from
 * the caller and the item. Any thrown error becomes a null response.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateItem

suspend fun doDisplayTemplateCall(isLive: Boolean,displayContext: TemplateDisplayHelper,state: BillboardGlobalState,templateItem: TemplateItem,isForced: Boolean): ApiResponse? {
  TraceSection.begin("TemplateDisplayHelper@870b.doDisplayTemplate\$resp\$1")
  val response = try {
   // Force is true if either side asks: isForced=false with isForceDisplay() true still forces.
   // The mode argument is 1 when live, else 2.
   displayContext.holder.displayOperator.requestDisplay(state.rootData.authorId, templateItem.templateId, isForced || templateItem.isForceDisplay(), 0, templateItem.type, if (isLive) 1 else 2, templateItem.subType)
   } catch (e: Throwable) {
    null
   }
  TraceSection.end("TemplateDisplayHelper@870b.doDisplayTemplate\$resp\$1")
  return response
 }
