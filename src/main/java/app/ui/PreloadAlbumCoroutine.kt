/*
 * Loads images for the check result's media models, passing null when the result is null, and
 * posts them as an event to imagesLiveData.
 */
package app.ui

internal suspend fun preloadAlbum(component: TimePortalComponent, checkResult: TimePortalCheckResult?) {
    TraceLogger.begin("TimePortalComponent@5a93.preloadImages\$5\$1\$1")
  setLiveDataValue(component.imagesLiveData, ConsumableEvent(component.loadImages(checkResult?.mediaModels)))
      TraceLogger.end("TimePortalComponent@5a93.preloadImages\$5\$1\$1")
}
