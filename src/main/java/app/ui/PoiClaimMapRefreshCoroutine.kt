/*
 * Reacts to a newly selected point on the claim map. After awaiting the map controller, it
 * detaches the fragment's content view from the container and moves the camera to the point at
 * zoom 15. When the map is loaded and the point's id equals cachedImageUrl, the camera jumps at
 * once. Any other point animates over 300 ms. A null point only detaches the content view. Both
 * camera paths clear mapLoaded before calling im.
 */
package app.ui

import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.ss.android.ugc.aweme.poi.PoiData
import com.ss.android.ugc.aweme.poi.claim.view.PoiClaimMapAssem

internal suspend fun PoiClaimMapRefreshCoroutine(poiData: PoiData?, assem: PoiClaimMapAssem) {
    TraceLogger.begin("PoiClaimMapAssem@161b.initObserver$4$1")
    if (poiData != null) {
        StringBuilderUtils.release(
            StringBuilderUtils.newBuilder().append("this.googleMap=").append(assem.googleMap)
                .append(", hash=").append(assem.googleMap.hashCode())
        )
        // The controller may come back null; the camera is then left alone.
        val poiMapController = assem.coroutineHelper.await() as MapController?


        StringBuilderUtils.release(
            StringBuilderUtils.newBuilder().append("googleMap=").append(poiMapController).append(", hash=")
                .append(poiMapController.hashCode()).append(" ===this.googleMap=")
                .append(assem.googleMap).append(", hash=").append(assem.googleMap.hashCode())
        )

        // The removal point is recorded with the NPE checker before the view is detached; a null
        // ability, view or container skips both steps.
        val lazyFragmentAbility = assem.fragmentAbilityLazy.value

        lazyFragmentAbility?.contentView()?.let { view ->
            assem.containerLayout?.let { layout ->
                RemoveViewCausedNPEChecker.recordViewRemovedPoint(layout, view)
                layout.removeView(view)
            }
        }
        val location = LatLng2(latitude = poiData.latitude, longitude = poiData.longitude)
        // Direct path: mapLoaded is cleared, the camera moves without animation options, and im
        // runs right away.
        if (assem.mapLoaded && poiData.getPoiId() == assem.cachedImageUrl) {
            assem.mapLoaded = false
            poiMapController?.moveCamera(location, 15f, null)
            assem.im(poiData)
        } else {
            poiMapController?.moveCamera(
                location,
                15f,
                MapAnimationOptions().also {
                    it.animate = true
                    it.duration = 300L
                    // In the animated path, clearing mapLoaded and calling im wait until the
                    // animation starts.
                    it.onStart = {
                        assem.mapLoaded = false
                        assem.im(poiData)
                    }
                    // The venue image is tracked when the animation ends, whatever the Boolean
                    // passed in.
                    it.onEnd = { _: Boolean ->
                        PoiClaimTracker.addVenuePointImage(poiData)
                    }
                    it.instant = true
                }
            )
        }

    } else {
        // With no point the camera stays where it is and only the content view is removed.
        val lazyFragmentAbility = assem.fragmentAbilityLazy.value

        lazyFragmentAbility?.contentView()?.let { view ->
            assem.containerLayout?.let { layout ->
                RemoveViewCausedNPEChecker.recordViewRemovedPoint(layout, view)
                layout.removeView(view)
            }
        }
    }
    TraceLogger.end("PoiClaimMapAssem@161b.initObserver$4$1")
}
