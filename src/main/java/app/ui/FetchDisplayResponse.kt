/*
 * Requests display of an image for the author and returns the API result. Any thrown error becomes
 * a null result after the failure message is handed to the view model.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.ImageItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.viewmodel.ImageListViewModel

class FetchDisplayResponse(
  private val viewModel: ImageListViewModel,
  private val state: BillboardState,
  private val imageItem: ImageItem,
  private val isAutoDisplay: Boolean
) {
  suspend operator fun invoke(): ApiResult? {
    TraceLogger.begin("ImageListViewModel@65ae.display$1\$resp$1")
    val response: ApiResult? = try {
      viewModel.repository.displayApi.requestDisplay(state.rootData.authorId, imageItem.imageId,
        true, 1, 0, 2, null)
    } catch (e: Throwable) {
      viewModel.handleDisplayResult(null,
        StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("request display api failed: ").append(e.message)),
        isAutoDisplay, false)
      null
    }
    TraceLogger.end("ImageListViewModel@65ae.display$1\$resp$1")
    return response
  }
}
