/*
 * Runs one quiz recommendation round trip for the page view model. It clears the previous response
 * and tells the list-load listener that loading has started. It then builds the request from the
 * optional location and fetches through the view model's operator. Timing and status go to the
 * location tracker and an event log. Finally the response, any config and the chosen poi id are
 * handed back to the listener. An exception raised outside the fetch is reported to the error
 * monitor rather than thrown.
 */
package app.ui

import com.bytedance.i18n.location.api.LocationData
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.poi.quiz.vm.PoiQuizPageVM
import com.ss.android.ugc.aweme.tracker.LocationNetTracker

/**
 * Send POI quiz recommendation request
 */
suspend fun PoiQuizPageVM.sendRequest(locationData: LocationData?) {
    response = null
    val presenter = presenter

    presenter.listLoadState?.onPoiListDataStart(presenter)

    try {
        // A non-null location is taken to mean location access was granted; a null location sends
        // no coordinate.
        val hasLocationPermission = locationData != null
        val startTime = System.currentTimeMillis()

        LocationNetTracker.track(null) {
            sessionId = logSessionId
            gpsEnable = hasLocationPermission.toString()
        }

        val coordinate = if (hasLocationPermission) {
            PoiCoordinate(
                latitude = locationData?.encryptedLatitude.toString(),
                longitude = locationData?.encryptedLongitude.toString()
            )
        } else null

        // A failed request is treated as an absent response
        val response = runCatching {
            // A missing account service or user falls back to an empty user id.
            val requestParams = PoiQuizRequestParams(
                hasLocationPermission = hasLocationPermission,
                coordinate = coordinate,
                userId = pluggableSpi(IAccountService::class.java)?.getOrgAccountPlatformName()?.curUserId ?: "",
                isTargetPoiIntent = locationAllowed
            )

            (operatorHolder.value.operator as PoiQuizService).fetchQuizResponse(requestParams)
        }.getOrNull()

        LocationNetTracker.track(null) {
            logStartTS = startTime.toString()
            logEndTS = System.currentTimeMillis().toString()
            logId = response?.logId ?: ""
            status = response?.statusCode?.toString() ?: ""
        }

        LoggerHolder.INSTANCE.logEvent("poi_quiz_network_result_v2",
            QuizPageEnterLogger(
                response?.statusCode,
                response?.logId,
                logSessionId,
                locationAllowed,
                response?.poiList.isNullOrEmpty(),
                hasLocationPermission
            ))

        this.response = response

        // A successful config is stored and locationAllowed is cleared, so later requests send
        // isTargetPoiIntent as false.
        if (response?.isConfigSuccess() == true) {
            config = response.config
            locationAllowed = false
        }

        // A missing or unsuccessful response still ends the load for the listener, with a null poi
        // id.
        if (response == null || !response.isPoiListSuccess()) {
            presenter.listLoadState?.onPoiListDataLoaded(presenter, null)
            return
        }

        // Picks the first poi whose quiz flag is exactly false; if none matches, including null
        // flags, the last poi is used. For example, flags [true, false, false] give the second poi
        // and [true, true] give the last.
        val firstNonQuizPoi = response.poiList?.find { it.isFinishPoiQuiz == false } ?: response.poiList?.lastOrNull()
        presenter.listLoadState?.onPoiListDataLoaded(presenter, firstNonQuizPoi?.poiId)

    } catch (e: Exception) {
        // Errors from the tracker, logging or listener land here, so onPoiListDataLoaded may never
        // be called for this round.
        LocalServiceErrorMonitor.reportFailure(
            ErrorCode.POI_QUIZ_PAGE_VM,
            "sendRequest fail",
            null,
            e
        )
    }
}
