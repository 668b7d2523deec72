/*
 * Maps a tapped Marker back to its wrapper in GoogleMapImpl.markerList and reports it; returns
 * false for markers not tracked there.
 */
package app.ui

class MarkerTapListener(val map: GoogleMapImpl, val listener: (NearbyItem) -> Unit) : OnMarkerClickListener {

    override fun onMarkerClick(marker: Marker): Boolean {
        for (googleMarker in map.markerList) {
            if (googleMarker.marker == marker) {
                listener(googleMarker)
                return true
            }
        }
        return false
    }
}
