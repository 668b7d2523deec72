/*
 * Adapts an ApiCall into a resource source. getResource runs the call synchronously and maps
 * success, HTTP status failures and Cronet failures to a ForestNetResponse. cancel and isValid act
 * only while the call has been neither started nor cancelled.
 */
package app.ui

import com.tiktok.forestx.net.DefaultNetApi

class ForestNetCall(
    private val headers: Map<String, String>,
    private val call: ApiCall<*>
) : ResourceSource4 {
    override fun getResource(): ProviderInfo2 {
        // This is the fallback code when an exception carries no usable status; for example, a
        // CronetException with statusCode 0 and internal code 0 yields 499.
        var defaultStatusCode = 499
        return try {
            val response = call.execute().response
            ForestNetResponse(
                response.statusCode,
                this,
                response,
                DefaultNetApi.instance.convertBody(response.body),
                null
            )
        } catch (th: HttpStatusException) {
            ForestNetResponse(
                th.statusCode.let {
                    if (it != 0) {
                        it
                    } else {
                        defaultStatusCode
                    }
                },
                this,
                null,
                null,
                th.errorResponse ?: th.message
            )
        } catch (th: CronetException) {
            // Prefers the HTTP status and then the internal error code; for example, status 0 with
            // internal code -100 gives -100.
            val finalStatusCode: Int = th.statusCode.let {
                if (it != 0) {
                    it
                } else {
                    th.cronetInternalErrorCode
                }
            }
            if (finalStatusCode != 0) {
                defaultStatusCode = finalStatusCode
            }
            ForestNetResponse(defaultStatusCode, this, null, null, th.message)
        }
    }

    override fun cancel(): Boolean = if (isValid()) {
        call.cancel()
        true
    } else {
        false
    }

    /**
     * Valid means neither cancelled nor executed; if reading those flags throws, the call still
     * counts as valid.
     */
    override fun isValid(): Boolean = runCatching {
        call.isCanceled || call.isExecuted
    }.getOrNull().let {
        it?.not() ?: true
    }
}
