package app.ui

/**
 * Only the first marker whose card has poiId changes. A null list or no match only writes the
 * trace.
 */
suspend fun unhighlightMarker(markers: List<PoiMapDetailMarker>?, poiId: String, manager: PoiMarkerManager) {
    TraceLogger.begin("PoiMapDetailMarkerRender@7f86.unHighLightMarker\$1")
    val marker = markers?.firstOrNull { it.card?.poiId == poiId }
    if (marker != null) {
        // The marker gets the counter's current value; the counter then advances.
        val count = manager.markerTotal
        manager.markerTotal = count + 1.0f
        manager.applyMarkerState(marker, false, count)
    }
    TraceLogger.end("PoiMapDetailMarkerRender@7f86.unHighLightMarker\$1")
}
