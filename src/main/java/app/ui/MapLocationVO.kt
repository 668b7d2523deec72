/*
 * Holds an optional updated location and the isReturnFromAssociate flag, both empty by default.
 */
package app.ui

data class MapLocationVO(
        val updateLocation: LatLng2? = null,
        val isReturnFromAssociate: Boolean = false
)
