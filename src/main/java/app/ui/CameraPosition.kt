/*
 * Serializable value holding a map camera's zoom, target coordinate, tilt and bearing.
 */
package app.ui

import java.io.Serializable

data class CameraPosition(val zoom: Float, val latLon: LatLng2, val tilt: Float, val bearing: Float) : Serializable
