/*
 * When media is enabled, copies the latest group shot into titleState. Otherwise the title keeps
 * its previous value.
 */
package app.ui

internal class AiGroupShotTitleUpdater(private val titleState: MutableValue<String>) {
  suspend fun update() {
    TraceLogger.begin("DMAiGroupShotVH@4948.onBindItem$1$1$1$1")
    if (ChatInitHolder.mediaService.mediaCache.isMediaEnabled()) {
      titleState.value = ChatInitHolder.mediaService.mediaCache.getLatestGroupShot()
    }
    TraceLogger.end("DMAiGroupShotVH@4948.onBindItem$1$1$1$1")
  }
}
