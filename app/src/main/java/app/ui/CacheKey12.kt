/*
 * Key made of a request id and an API URL; equality and hash depend on both strings only, so equal
 * keys always hash alike.
 */
package app.ui

class CacheKey12(
    val requestId: String,
    val apiUrl: String
) {
    override fun hashCode(): Int {
        return requestId.hashCode() * 31 + apiUrl.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheKey12) return false
        if (requestId != other.requestId) return false
        if (apiUrl != other.apiUrl) return false
        return true
    }
}
