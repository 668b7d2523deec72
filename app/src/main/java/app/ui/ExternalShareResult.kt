/*
 * Holds the outcome of an external share display check as four optional fields, all null by
 * default, and prints each field by name in declaration order.
 */
package app.ui

data class PitayaExternalShareResult(
    val show: Boolean? = null,
    val traceId: String? = null,
    val unShowReason: String? = null,
    val nextAvailableTimeStamp: Long? = null
) {
    override fun toString(): String {
        return buildString {
            append("PitayaExternalShareResult(show=")
            append(show).append(", traceId=").append(traceId)
                .append(", unShowReason=").append(unShowReason)
                .append(", nextAvailableTimeStamp=").append(nextAvailableTimeStamp)
                .append(')')
        }
    }
}
