/*
 * Loads images for a non-null check result's media models and posts them as an event to
 * imagesLiveData, between trace begin and end calls.
 */
package app.ui

internal suspend fun preloadImages(component: TimePortalComponent, checkResult: TimePortalCheckResult) {
    TraceLogger.begin("TimePortalComponent@5a93.preloadImages\$3\$1")
  setLiveDataValue(component.imagesLiveData, ConsumableEvent(component.loadImages(checkResult.mediaModels)))
      TraceLogger.end("TimePortalComponent@5a93.preloadImages\$3\$1")
}
