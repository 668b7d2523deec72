/*
 * Holds a request and its optional result. Equality and hashing cover both fields, so two
 * instances with equal requests and equal (or both null) results compare equal and hash alike.
 */
package app.ui

import com.bytedance.retrofit2.client.Request

/**
 * Request model
 *
 * @property request [Request]
 * @property response [ApiResult]
 */
class RequestModel2(
    val request: Request,
    val response: ApiResult<*>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestModel2) return false

        if (request != other.request) return false
        if (response != other.response) return false

        return true
    }

    override fun hashCode(): Int {
        var result = request.hashCode()
        // A null response adds 0 to the hash, in line with equals, which treats two null responses
        // as equal.
        result = 31 * result + (response?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RequestModel(request=$request, response=$response)"
    }
}
