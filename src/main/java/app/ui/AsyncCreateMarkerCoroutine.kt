/*
 * Runs loadMarkerIcon as a suspending extension on PoiMapDetailMarkerRender and swallows any
 * Exception, so a failed marker never reaches the caller.
 */
package app.ui

suspend fun PoiMapDetailMarkerRender.asyncCreateMarker(
    iGeneralMap: PoiMarkerRenderer,
    marker: PoiMapDetailMarker,
    callback: MarkerCallback?,
    keepFront: Boolean,
    alpha: Float
) {
    try {
        loadMarkerIcon(iGeneralMap, marker, callback, keepFront, alpha)
    } catch (e: Exception) {
        // Failures while creating a marker are ignored
    }
}
