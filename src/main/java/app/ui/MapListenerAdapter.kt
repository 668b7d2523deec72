/*
 * Implements MapEventListener by passing each overridden callback, with the same arguments,
 * straight to the wrapped MapController, and keeps no state of its own.
 */
package app.ui

import kotlin.jvm.internal.AwS567S0100000_5

/**
 * MapListener 适配器
 * 用于将 MapEventListener 的回调转发给 MapController
 */
class MapListenerAdapter(
    private val delegate: MapController
) : MapEventListener {
    
    override fun onLocationChanged(latLon: LatLon, zoom: Float?, options: MapAnimationOptions) {
        delegate.onLocationChanged(latLon, zoom, options)
    }
    
    override fun onAddressLoaded(callback: AwS567S0100000_5) {
        delegate.onAddressLoaded(callback)
    }
    
    override fun onAddressLoadFailed(callback: AwS567S0100000_5) {
        delegate.onAddressLoadFailed(callback)
    }
}
