/*
 * Fetches shop BFF data with the stored headers and params through a newly created
 * MallNetClientFactory client, without a callback.
 */
package app.ui

import com.google.gson.n

class MallPrefetchViewModel(
    private val headers: List<RequestHeader>,
    private val params: n
) {

    suspend fun fetchWithDefaultParams() =
        MallNetClientFactory().client.getShopBffData(
            headers = headers,
            params = params,
            callback = null
        )

}
