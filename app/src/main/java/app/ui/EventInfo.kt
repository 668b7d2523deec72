/*
 * Mutable address event record whose previous field can chain back to an earlier EventInfo.
 */
package app.ui

data class EventInfo(
    var inputBoxDetail: Any? = null,
    var latitudeLongitude: String? = null,
    var `daMap`: Map<String, Any?>? = null,
    var sugAddressDetail: String? = null,
    var previous: EventInfo? = null,
    var sugType: String? = null,
)
