/*
 * Marker variant of PoiQuizView, picked when coarse location permission is held: on skip it draws
 * one themed circle around the controller's stored location and keeps its handle in marker so a
 * later skip, finish or exit can remove it. Entering only recentres the map; the other hooks are
 * empty.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.quiz.data.PoiQuizToastModel
import com.ss.android.ugc.tiktok.lite.R

class MarkerState : PoiQuizView {
    /**
     * Handle of the circle this state last added; null before the first draw and after onExit.
     */
    var marker: PoiCollectionRemover? = null

    override fun onExit(controller: PoiQuizLocationController) {
        marker?.remove()
        marker = null
    }

    override fun onSkip(controller: PoiQuizLocationController) {
        controller.mapVM?.mapProjection?.let { mapProjection ->
            val location = controller.location ?: return
            val latitude = location.latitude
            val longitude = location.longitude

            // A point at exactly 0.0, 0.0 counts as no fix and is skipped.
            if (latitude == 0.0 && longitude == 0.0) {
                return
            }
            // The old circle is removed first so repeated skips replace it instead of stacking
            // circles.
            marker?.remove()
            marker = mapProjection.addCircle(
                PoiMapMetrics().apply {
                    pageRef = GeoPoint(latitude, longitude)
                    radius = 1700.0
                    latitudeScore = 2F
                    longitudeScore = -1F

                    controller.context?.let { context ->
                        fillColor = ThemeUtils.resolveColor(R.attr.zm, context) ?: fillColor
                        strokeColor = ThemeUtils.resolveColor(R.attr.c3, context) ?: strokeColor
                    }
                }
            )
        }
    }

    override fun onFinish(controller: PoiQuizLocationController) {
        marker?.remove()
    }

    override fun onEnter(
        controller: PoiQuizLocationController,
        context: HostActivity,
        list: List<PoiQuizToastModel>
    ) {
        controller.moveToUserLocation()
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
