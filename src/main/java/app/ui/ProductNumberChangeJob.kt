/*
 * Refreshes the shop bag's product count. It logs a product-number request, fetches the count
 * through the dispersion path for the current room, and passes the total to updateProductCount. It
 * uses fallbackTotal when the fetch fails or yields no count.
 */
package app.ui

import X.DispersionInfoFactory
import X.ECAudienceShopBagIconWidget
import X.NetworkHelper
import X.ProductCountFetcher
import X.ProductLogger
import X.ProductRequestType
import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.audience.api.data.ProductCount
import java.util.concurrent.CancellationException

internal suspend fun ECAudienceShopBagIconWidget.ProductNumberChangeJob(fallbackTotal: Int) {
                val response: BaseResponse<*>? = try {
                    ProductLogger.log(
                        requestType = ProductRequestType.REQUEST_PRODUCT_NUM,
                        anchorId = room?.idStr,
                        extParams = logParam
                    )
                    NetworkHelper.fetchDispersionResponse(
                        scope = scope,
                        taskName = room?.id.toString(),
                        dispersionInfo = DispersionInfoFactory.create(5, room?.id.toString()),
                        onError = null,
                        parser = ProductCountFetcher(this)::fetchProducts
                    )
                } catch (ce: CancellationException) {
                    // Cancellation is rethrown so the coroutine still stops instead of updating
                    // the count.
                    throw ce
                } catch (e: Throwable) {
                    // Any other failure is treated like a missing response.
                    null
                }
                // For example, a null response or a null total with fallbackTotal 3 sets the count
                // to 3.
                val newProductCount = (response?.data as ProductCount?)?.total ?: fallbackTotal

                updateProductCount(newProductCount)
}
