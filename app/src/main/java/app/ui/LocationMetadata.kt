/*
 * Holds nullable latitude and longitude strings plus an optional timestamp, all defaulting to
 * null.
 */
package app.ui

data class LocationMetadata(
        val encryptLatitude: String? = null,
        val encryptLongitude: String? = null,
        val createTimeStamp: Long? = null,
) {
    /**
     * The string uses the name LocationMetadataModel, not this class name.
     */
    override fun toString(): String =
        "LocationMetadataModel(encryptLatitude=$encryptLatitude, encryptLongitude=$encryptLongitude, createTimeStamp=$createTimeStamp)"
}
