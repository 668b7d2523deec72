/*
 * Map-overlay variant of PoiQuizView, which PoiQuizLocationController picks when its strictest
 * location checks pass; it toggles the map's my-location layer instead of drawing shapes. Entering
 * recentres the map on the user and turns the layer on, skipping turns it on, and finishing or
 * exiting turns it off, each toggle followed by an overlay refresh. The permission, toast and
 * dismiss hooks do nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.quiz.data.PoiQuizToastModel

class MapOverlayState : PoiQuizView {
    override fun onSkip(controller: PoiQuizLocationController) {
        // Nothing happens while the controller has no mapVM or projection yet.
        controller.mapVM?.mapProjection?.let {
            it.setMyLocationEnabled(true)
            it.getOverlayManager().refresh()
        }
    }

    override fun onFinish(controller: PoiQuizLocationController) {
        controller.mapVM?.mapProjection?.let {
            it.setMyLocationEnabled(false)
            it.getOverlayManager().refresh()
        }
    }

    override fun onExit(controller: PoiQuizLocationController) {
        onFinish(controller)
    }

    override fun onEnter(
        controller: PoiQuizLocationController,
        context: HostActivity,
        list: List<PoiQuizToastModel>
    ) {
        controller.moveToUserLocation()
        controller.mapVM?.mapProjection?.let {
            it.setMyLocationEnabled(true)
            it.getOverlayManager().refresh()
        }
    }

    override fun onDismiss() {
    }

    override fun requestGpsPermission(
        activity: HostActivity,
        controller: PoiQuizLocationController,
        list: List<PoiQuizToastModel>,
        function: () -> Unit
    ) {
    }

    override fun onPermissionResult(
        granted: Boolean?,
        controller: PoiQuizLocationController,
        activity: HostActivity,
        list: List<PoiQuizToastModel>,
        function: () -> Unit
    ) {
    }

    override fun showAfterQuiz(
        activity: HostActivity,
        controller: PoiQuizLocationController,
        callback: () -> Unit
    ) {
    }
}
