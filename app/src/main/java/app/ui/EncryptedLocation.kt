/*
 * Holds a latitude and longitude pair as strings, with its own printed form.
 */
package app.ui

data class EncryptedLocation(
    val latitude: String,
    val longitude: String
) {
    override fun toString(): String = "EncryptLocation(latitude=$latitude, longitude=$longitude)"
}
