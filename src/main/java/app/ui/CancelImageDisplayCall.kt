/*
 * Asks the display API to cancel showing an image for the author in the global state, passing 1 as
 * the last argument. A thrown error becomes a null result, and the trace closes in both cases.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.ImageItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.viewmodel.ImageListViewModel

suspend fun cancelImageDisplayCall(model: ImageListViewModel, state: BillboardGlobalState, imageItem: ImageItem): ApiResponse? {
  TraceSection.begin("ImageListViewModel@65ae.cancelDisplay\$1\$resp\$1")
  val response = try {
   model.holder.displayOperator.service.api.cancelDisplay(state.rootData.authorId, imageItem.imageId, 1)
   } catch (e: Throwable) {
    null
   }
  TraceSection.end("ImageListViewModel@65ae.cancelDisplay\$1\$resp\$1")
  return response
 }
