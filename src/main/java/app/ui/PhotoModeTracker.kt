/*
 * Turns slide switches in a photo-mode post into slide log events. Callers set aweme and the page
 * fields first. reportSwitch classifies each switch, builds a PhotoSlideLogRunnable, and either
 * runs it at once or, for control-component slides, parks it in pendingEvent until a later slide
 * ends the run. It also tells the shared photo-mode service the enter method.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.service.IAdPhotoModeService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.ISearchService

class PhotoModeTracker(
    val isPhotoMode: Boolean,
) {
    var aweme: Aweme? = null
    var sourcePage: String = ""
    var mainEnterFrom: String = ""
    var previousPage: String? = null
    var enterFrom: String? = null
    val photoModeService: IAdPhotoModeService =
        ServiceManager.get().getService(IAdPhotoModeService::class.java)

    var isActive = false
    var startTime: Long = -1
    var lastEnterMethod: String = ""
    /**
     * Both indexes start at -1, so a first manual switch to index 0 or above counts as a change.
     */
    var lastIndex = -1
    var currentIndex = -1
    var extraParams: HashMap<String, String>? = null
    var lastTime: Long? = null
    var pendingEvent: PhotoSlideLogRunnable? = null

    fun reportSwitch(
        index: Int, isManual: Boolean, photoMode: Boolean,
        isFirst: Boolean, duration: Long, isControlSlide: Boolean, extraParams: Map<String, String?>
    ) {
        // control slides are measured from the current index, everything else from the last one
        val fromIndex = if (isControlSlide) currentIndex else lastIndex
        // Tapping the index already shown is not a manual switch, so it is logged as auto.
        val manualSwitch = isManual && index != fromIndex
        val slideMethod =
            if (isControlSlide) "control_component_slide" else if (manualSwitch) "manual_click" else "auto"
        val currentAweme = aweme
        if (currentAweme != null && photoMode) {
            val trafficType = AdTrafficHelper.getTrafficType(currentAweme)
            // Auto switches always report right; manual ones report left when the index did not
            // increase.
            val direction = if (manualSwitch && index <= fromIndex) "left" else "right"
            // Signed distance; for example, going from 2 to 5 gives 3.
            val indexDif = index - fromIndex
            val timeStamp = if (isManual) {
                pluggableSpi(ISearchService::class.java)?.getPlayTimeRecorder(sourcePage)
                    ?.getPlayTimestamp(currentAweme)
            } else {
                null
            }
            val logRunnable = PhotoSlideLogRunnable(
                sourcePage, slideMethod, currentAweme, index, direction, isPhotoMode,
                trafficType, extraParams, this.extraParams, isFirst, mainEnterFrom,
                duration, indexDif, lastTime, enterFrom, previousPage,
                lastEnterMethod, timeStamp
            )
            if (!isControlSlide) {
                logRunnable.run()
            } else {
                val pending = pendingEvent
                if (pending != null) {
                    val pendingDif = pending.slideIndex
                    // report once the slide direction or distance no longer extends the pending one
                    if (if (indexDif > 0) pendingDif <= 0 || indexDif < pendingDif else indexDif >= 0 || pendingDif >= 0 || indexDif > pendingDif) {
                        logRunnable.run()
                        pendingEvent = null
                        currentIndex = index
                    } else {
                        pendingEvent = logRunnable
                    }
                } else {
                    pendingEvent = logRunnable
                }
            }
        }
        // A manual switch resets lastIndex and returns before the auto enter method is set.
        if (manualSwitch) {
            photoModeService.setEnterMethod("manual")
            lastIndex = -1
            return
        }
        photoModeService.setEnterMethod("auto")
    }

}
