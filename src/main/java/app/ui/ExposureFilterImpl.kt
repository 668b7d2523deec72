/*
 * Decides whether a video's post-here prompt passes the exposure limits. It returns false as soon
 * as one check fails and reaches true only after all of them. The checks run in order: a
 * point-of-interest id parsed from the matching button's JSON, location permission, the device's
 * posted list, a no-click cooldown, the per-point show interval, and a cap on shows within 24
 * hours. All stored state is read through ExposureConfig, and the cooldown and 24-hour checks can
 * reset that state before the result is decided.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.poi.anchor.sensor.CustomizedInfoForPoiPost
import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT

class ExposureFilterImpl : ExposureFilter {
    override fun shouldIntercept(
        params: VideoItemParams?,
        nowHere: Boolean
    ): Boolean {
        val buttons = params?.aweme?.standardComponentInfo?.buttonContainer?.buttons
        // nowHere picks which button key is searched for. The first button with that componentKey
        // supplies the JSON.
        val buttonId = if (nowHere) {
            "bottom_button_now_here_post"
        } else {
            "bottom_button_been_here_post"
        }
        val extraInfoForPost =
            buttons?.firstOrNull { buttonId == it.key?.componentKey }?.customizedInfo


        // Malformed JSON is caught and treated like a missing id, so either way the call returns
        // false.
        val poiId = try {
            extraInfoForPost?.let { GsonProvider.get().fromJson(it, CustomizedInfoForPoiPost::class.java) }
                ?.poiId
        } catch (e: Exception) {
            null
        }
        if (poiId == null) {
            return false
        }
        val locationService = pluggableSpi(ILocationBaseServiceForMT::class.java)
        if (locationService == null || !locationService.hasLocationPermission(AppContextHolder.appContext)) {
            return false
        }

        // A non-negative index means this id is already in the device's posted list.
        if (ArrayUtils.indexOf(
                poiId,
                ExposureConfig.keva.getStringArray(
                    "posted_poi_via_encouraging_posting_${ExposureConfig.deviceId}",
                    arrayOf()
                )
            ) >= 0
        ) {
            return false
        }

        val controlInfo = ExposureConfig.userGlobalControl
        (controlInfo.consecutiveNoClickCount to controlInfo.lastNoClickTime).also { (consecutiveNoClickCount, lastNoClickTime) ->
            if (consecutiveNoClickCount != null && lastNoClickTime != null) {
                val now = System.currentTimeMillis()
                "[Before] decideIfInterceptViaNoClickTimes consecutiveNoClickCount=$consecutiveNoClickCount, lastNoClickTime=$lastNoClickTime"
                // Example: with threshold 3 and noShowDurationDays 7, a last no-click 2 days ago
                // gives 2 ≤ 7 days, so the result is false. At 8 days the counters are zeroed and
                // the checks continue.
                if (consecutiveNoClickCount >= ExposureConfig.noClickImpressionThreshold) {
                    if (now - lastNoClickTime  <= ExposureConfig.noShowDurationDays * 24 * 60 * 60 * 1000L) {
                        return false
                    } else {
                        val userGlobalControlToSave = controlInfo.copy(
                            consecutiveNoClickCount = 0,
                            lastNoClickTime = 0,
                            lastExposureTime = 0
                        )
                        // Written straight to Keva, so the read of
                        // ExposureConfig.userGlobalControl further down sees the zeroed fields.
                        ExposureConfig.keva.storeString(
                            "encouraging_posting_user_guide_control_${ExposureConfig.deviceId}",
                            userGlobalControlToSave.toJson()
                        )
                    }
                }
            }
        }

        // Stored strings that ExposureRecordStore.find cannot resolve become null entries and
        // never match poiId.
        val exposureRecordList = ArrayUtils.asList<String>(
            ExposureConfig.keva.getStringArray(
                "encouraging_posting_exposure_record_${ExposureConfig.deviceId}",
                arrayOf()
            )
        ).map { ExposureRecordStore.find(it)?.poiId }
        if (exposureRecordList.contains(poiId)) {
            // Reads and resolves the array again to get the whole record, not just its id.
            val exposureRecord = ArrayUtils.asList<String>(
                ExposureConfig.keva.getStringArray(
                    "encouraging_posting_exposure_record_${ExposureConfig.deviceId}",
                    arrayOf()
                )
            ).map { ExposureRecordStore.find(it) }.firstOrNull {
                it?.poiId == poiId
            }
            val lastExposureTime = exposureRecord?.lastExposureTime
            if (exposureRecord == null || lastExposureTime == null) {
                "$poiId is not in cached exposureRecordList"
                return false
            } else if (System.currentTimeMillis() - lastExposureTime <= ExposureConfig.showIntervalWithSamePoiAndDid * 24 * 60 * 60 * 1000L) {
                return false
            }
        }


        val userGlobalControl = ExposureConfig.userGlobalControl
        val currentTimeStamp = System.currentTimeMillis()
        (userGlobalControl.firstExposureTimeIn24Hour to userGlobalControl.exposureTimesIn24Hour).also { (firstExposureTimeIn24Hour, exposureTimesIn24Hour) ->
            if (firstExposureTimeIn24Hour != null && exposureTimesIn24Hour != null) {
                "[Before] decideIfInterceptViaTimeWindow userGlobalControl=$userGlobalControl, firstExposureTimeIn24Hour=$firstExposureTimeIn24Hour, exposureTimesIn24Hour=$exposureTimesIn24Hour"
                // After more than 24 hours the window is cleared to zeros and the cap is skipped
                // for this call. Example: with a cap of 2 and 2 shows, a first show 5 hours ago
                // gives false, while a first show 25 hours ago resets the window and returns true.
                if (currentTimeStamp - firstExposureTimeIn24Hour > 24 * 60 * 60 * 1000L) {
                    ExposureConfig.updateUserGlobalControl(0, 0)
                } else {
                    "[After] decideIfInterceptViaTimeWindow userGlobalControl=$userGlobalControl, firstExposureTimeIn24Hour=$firstExposureTimeIn24Hour, exposureTimesIn24Hour=$exposureTimesIn24Hour"
                    if (exposureTimesIn24Hour >= ExposureConfig.showMaximumInOneDay) {
                        return false
                    }
                }
            }
        }

        return true
    }
}
