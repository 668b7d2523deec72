/*
 * Carries an optional id and entry source for a location-update event; both default to null.
 */
package app.ui

data class AddressUpdateLocationEventParams(
    val id: String? = null,
    val enterFrom: String? = null
)
