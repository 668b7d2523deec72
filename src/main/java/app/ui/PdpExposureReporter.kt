/*
 * Packs method, URL, headers, format and params into one parameter object, then executes the
 * request at once with false.
 */
package app.ui

import kotlin.jvm.internal.AwS2S2201000_18

object RequestBuilder3 {
    fun enqueueRequest(method: Int, url: String?, headers: Map<*, *>, format: String?, params: Map<*, *>?) {
        val requestBuilder = RequestBuilderImpl().apply {
            setParams(AwS2S2201000_18(method, url, headers, format, params, 2))
        }
        requestBuilder.execute(false)
    }
}
