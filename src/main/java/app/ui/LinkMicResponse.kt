/*
 * Response record whose headers and body stay mutable after construction. requestId starts empty
 * and error starts null until they are assigned.
 */
package app.ui

class LinkMicResponse(
    val url: String,
    val method: RequestMethodKind,
    var headers: Map<String, String>,
    var body: ByteArray
) {
    var requestId: String = ""
    var error: LinkMicError? = null

    // body is compared by reference, hashed and printed by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinkMicResponse) return false
        if (url != other.url) return false
        if (method != other.method) return false
        // requestId and error are body properties rather than constructor parameters, yet they
        // still take part in equality.
        if (requestId != other.requestId) return false
        if (headers != other.headers) return false
        if (error != other.error) return false
        if (body !== other.body) return false
        return true
    }

    /**
     * Combines the fields with the multiply-by-31 scheme, in the same order that equals checks
     * them, and uses 0 for a null error.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = result * 31 + method.hashCode()
        result = result * 31 + requestId.hashCode()
        result = result * 31 + headers.hashCode()
        result = result * 31 + (error?.hashCode() ?: 0)
        result = result * 31 + body.contentHashCode()
        return result
    }

    override fun toString(): String =
        "LinkMicResponse(url=$url, method=$method, requestId=$requestId, headers=$headers, error=$error, body=${body.contentToString()})"
}
