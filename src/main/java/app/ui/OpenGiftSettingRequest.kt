/*
 * Request wrapper pairing a RouteRequest with optional string extras and a fixed type of 15.
 * Equality, hashing and text form are written by hand over type, request and extra.
 */
package app.ui

class OpenGiftSettingRequest(
    val request: RouteRequest,
    val extra: Map<String, String>?,
) {

    /**
     * The value is the same for every instance, so equality in practice depends only on request
     * and extra.
     */
    val type: Long = 15

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenGiftSettingRequest) return false
        if (type != other.type) return false
        if (request != other.request) return false
        if (extra != other.extra) return false
        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + request.hashCode()
        // A null extra contributes 0, which keeps hashCode consistent with equals for two
        // instances without extras.
        result = 31 * result + (extra?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OpenGiftSettingRequest(type=$type, data=$request, extra=$extra)"
    }
}
