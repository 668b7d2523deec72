/*
 * Passes each delivered map, possibly null, straight to the wrapped callback.
 */
package app.ui

import kotlin.jvm.internal.AwS390S0200000_31

class MapReadyCallback(
    val callback: AwS390S0200000_31
) : MapReadyListener {
    override fun onMapReady(googleMap: GoogleMap?) {
        callback.invoke(googleMap)
    }
}
