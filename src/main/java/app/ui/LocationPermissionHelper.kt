/*
 * Decides whether to queue the location permission popup and reports its outcome.
 * checkAndShowPopup returns early for the feed fragment, for a null host, or when permission is
 * already available. It then applies two time windows kept by KevaRepo. Past them it tracks a
 * request event and queues a popup task that launches LocationPermissionFacade.requestSettings,
 * whose callback feeds reportLocationResult.
 */
package app.ui

import com.bytedance.poplayer.core.PopupManager

abstract class LocationPermissionHelper {

    fun checkAndShowPopup(
        activityName: String,
        isFeedFragment: Boolean,
        fragmentManager: PopupHost?,
        feedMod: HostActivity?,
        extensionParams: ExtensionParams
    ) {
        if (isFeedFragment) {
            return
        }
        val context = fragmentManager ?: return

        if (feedMod == null || LocationPermissionManager.isAvailable(0, feedMod)) {
            return
        }

        // Hold back the request until the first-hit waiting window has passed.
        val expThreshold = PoiPermissionConfigHolder.config.firstHitExpWaitingThreshold
        if (expThreshold > 0) {
            val firstHitTime = KevaRepo.getFirstHitTime()
            val isBeforeFirstHit = firstHitTime < 0
            // With a 24-hour threshold (86,400,000 ms) and a first hit one hour ago, this holds,
            // so the hit is recorded instead of showing the popup.
            val isWithinThreshold = (System.currentTimeMillis() - firstHitTime) < expThreshold
            if (isBeforeFirstHit || isWithinThreshold) {
                KevaRepo.recordHit()
                return
            }
        }

        // A negative last-hit time blocks the popup and a zero one lets it through. A positive one
        // must be at least waitingThreshold milliseconds old.
        if (PoiPermissionConfigHolder.config.waitingThreshold > 0) {
            if (KevaRepo.getLastHitTime() < 0) {
                return
            }
            if (KevaRepo.getLastHitTime() > 0) {
                val timeSinceLastHit = System.currentTimeMillis() - KevaRepo.getLastHitTime()
                if (timeSinceLastHit < PoiPermissionConfigHolder.config.waitingThreshold) {
                    return
                }
            }
        }

        val params = ParamsBuilder()
        params.appendParam("enter_from", "homepage_hot")
        EventTracker.trackEventAll("ttls_lbs_system_location_permission_request_send", params.params)

        // activityName is passed on as the enterFrom value of the request.
        val showPopupRunnable = { showPopupInternal(activityName, feedMod, extensionParams) }
        val popupTask = StickerWarningPopupTask(context, true, showPopupRunnable)
        PopupManager.LJIIZILJ(popupTask, "location", TriggerIdentity("local_permission_gps_feed"))
    }

    private fun showPopupInternal(enterFrom: String, feedMod: HostActivity?, extensionParams: ExtensionParams) {
        LocationPermissionFacade.requestSettings?.launch(
            feedMod,
            extensionParams,
            enterFrom,
            object : LocationPermissionCallback {
                override fun onResult(result: Int) {
                    reportLocationResult(result)
                }
            }
        )
    }

    companion object {
        @JvmStatic
        fun reportLocationResult(result: Int) {
            // Results 100 to 103 are logged with 0, a rejection reason and the code as text. Any
            // other value is logged with 1 and no details.
            when (result) {
                100, 101, 102, 103 -> {
                    LocationLogger.logResult(0, "location_sdk_reject", result.toString())
                }
                else -> {
                    LocationLogger.logResult(1, null, null)
                }
            }
        }
    }
}
