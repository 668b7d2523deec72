/*
 * Handles the result of the location permission request made before a quiz. Each outcome logs one
 * poi_quiz_request_gps_permission_result event, adding the error type and message when they exist.
 * A grant switches the page state and runs the caller's action. A denial or error instead shows
 * the REQUEST_GPS toast and passes the same action to it.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.quiz.data.PoiQuizToastModel

class PoiQuizGpsPermissionCallback(
    val activity: HostActivity,
    val pageParams: QuizPageParams,
    val toasts: List<PoiQuizToastModel>?,
    val action: () -> Unit,
) :
    PermissionCallback {
    override fun onPermissionGranted() {
        LoggerHolder.INSTANCE.logEvent(
            "poi_quiz_request_gps_permission_result",
            PoiQuizPermissionEventData(success = true)
        )

        // The state switch comes first, so the action runs against the switched page state.
        pageParams.switchState()

        action.invoke()
    }

    override fun onPermissionDenied(type: Int) {
        LoggerHolder.INSTANCE.logEvent(
            "poi_quiz_request_gps_permission_result",
            PoiQuizPermissionEventData(success = false, errorType = type)
        )

        pageParams.showQuizToast(activity, toasts, LocationRequestType.REQUEST_GPS, action)
    }

    override fun onPermissionError(type: Int, msg: String?) {
        LoggerHolder.INSTANCE.logEvent(
            "poi_quiz_request_gps_permission_result",
            PoiQuizPermissionEventData(success = false, errorType = type, msg = msg)
        )

        pageParams.showQuizToast(activity, toasts, LocationRequestType.REQUEST_GPS, action)
    }
}
