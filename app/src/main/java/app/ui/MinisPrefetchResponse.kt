/*
 * Carries one prefetch outcome: either a successful payload with headers and HTTP status, or a
 * failure described by a throwable and/or a message. Value equality over all five fields makes two
 * responses equal when their content matches. The companion holds fixed failure results that set
 * only a message.
 */
package app.ui

class MinisPrefetchResponse(
    val data: Map<*, *>? = null,
    val headers: Map<String, Any?>? = null,
    val httpStatusCode: Int? = null,
    val error: Throwable? = null,
    val errorMsg: String? = null,
) {
    /**
     * Compares all five fields. error uses the throwable's own equals, which for a standard
     * Throwable is identity, so two failures wrapping different exception objects are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MinisPrefetchResponse) return false

        if (data != other.data) return false
        if (headers != other.headers) return false
        if (httpStatusCode != other.httpStatusCode) return false
        if (error != other.error) return false
        if (errorMsg != other.errorMsg) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data?.hashCode() ?: 0
        result = 31 * result + (headers?.hashCode() ?: 0)
        result = 31 * result + (httpStatusCode?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + (errorMsg?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MinisPrefetchNetworkResponse(data=$data, headers=$headers, httpStatusCode=$httpStatusCode, error=$error, errorMsg=$errorMsg)"
    }


    /**
     * Shared failure results with only errorMsg set; a new response carrying the same message
     * compares equal to them.
     */
    companion object {
        val CLIENT_KEY_NOT_FOUND: MinisPrefetchResponse = MinisPrefetchResponse(
            errorMsg = "Current Minis instance clientKey not found",
        )

        val RESOURCE_NOT_FOUND: MinisPrefetchResponse = MinisPrefetchResponse(
            errorMsg = "Minis prefetch resource not found",
        )

        val PREFETCH_DISABLED: MinisPrefetchResponse = MinisPrefetchResponse(
            errorMsg = "Minis prefetch is disabled"
        )

        val ALREADY_PROVIDED: MinisPrefetchResponse = MinisPrefetchResponse(
            errorMsg = "Prefetch data for request ID is already provided",
        )
    }
}
