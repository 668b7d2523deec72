/*
 * Pairs an optional fetched super fan product with its optional pay model.
 */
package app.ui

import alrelin.api.fans.GetNonFansUserDataResponse

data class ProductData(
    val product: FansProductFetched<GetNonFansUserDataResponse.Data>? = null,
    val payModel: FansProductPayModel? = null
)
