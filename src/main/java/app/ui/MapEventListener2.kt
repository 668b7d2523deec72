/*
 * Callback contract for map location changes and for address load and edit events.
 */
package app.ui

interface MapEventListener2 {
    fun onLocationChanged(latLng: LatLng2, cameraZoom: Float?, animationOptions: MapAnimationOptions)
    fun onAddressLoaded(callback: () -> Unit)
    fun onAddressEdited(callback: () -> Unit)
}
