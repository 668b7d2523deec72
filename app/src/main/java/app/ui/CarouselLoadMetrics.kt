/*
 * Derives the gaps between consecutive load timestamps captured during carousel recording.
 */
package app.ui

data class CarouselLoadMetrics(
    val cameraContainerInitTime:Long,
    val placeholderVisibleTime:Long,
    val apiLoadInfo:ApiFetchInfo,
    val iconVisibleTime:Long,
    val recordStartTime:Long,
){
    val iconAfterApiDuration = iconVisibleTime - apiLoadInfo.time
    val apiAfterCameraDuration = apiLoadInfo.time - cameraContainerInitTime
    val placeholderAfterRecordDuration = placeholderVisibleTime - recordStartTime
    val cameraAfterRecordDuration = cameraContainerInitTime - recordStartTime
    /**
     * The three terms telescope to iconVisibleTime minus recordStartTime: times 100, 150, 400 and
     * 450 give 50 + 250 + 50 = 350. Placeholder time is excluded from the total.
     */
    val totalDuration = cameraAfterRecordDuration +
            apiAfterCameraDuration + iconAfterApiDuration
}
