/*
 * Implements the quiz view through location permission prompts and toasts, and leaves the
 * lifecycle hooks empty. checkGpsPermission either runs requestGpsPermission at once or hands it
 * to an in-quiz toast as its action. requestGpsPermission logs the request and asks
 * LocationPermissionManager with the before-quiz task config, routing the result to
 * PoiQuizGpsPermissionCallback. showAfterQuiz asks again with the after-quiz config, and
 * showFindNearbyToast only shows a toast. A null activity ends each of these calls without effect.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.poi.quiz.data.PoiQuizToastModel
import com.ss.android.ugc.tiktok.location_api.service.api.ILocationServiceForLS

class PoiQuizViewImpl : PoiQuizView {

    override fun showFindNearbyToast(pageParams: QuizPageParams, activity: HostActivity?, toasts: List<PoiQuizToastModel>?) {
        // No action is passed, so this toast never triggers a follow-up, even in bottom style.
        PoiQuizToastHelper.showToast(activity, toasts, LocationRequestType.FIND_NEARBY_PLACE, null)
    }

    override fun onShow(pageParams: QuizPageParams) {

    }

    override fun onFinish(pageParams: QuizPageParams) {

    }

    override fun onSkip(pageParams: QuizPageParams) {

    }

    override fun onDismiss() {

    }

    override fun showAfterQuiz(activity: HostActivity?, pageParams: QuizPageParams, finish: () -> Unit) {
        activity ?: return

        // Only a grant is acted on: the callback switches the page state and calls finish, while
        // denial and error do nothing.
        LocationPermissionManager.requestPermission(
            module = "poi", task = "quiz",
            permissionCert = PoiQuizCerts.PERMISSION_CERT,
            activity = activity,
            taskConfig = PoiQuizCerts.getTaskConfig(PoiQuizCertType.AFTER_QUIZ),
            callback = PoiQuizAfterQuizCallback(
                pageParams, finish
            ),
            null
        )
    }

    override fun requestGpsPermission(activity: HostActivity?, pageParams: QuizPageParams, toasts: List<PoiQuizToastModel>?, action: () -> Unit) {
        activity ?: return

        // The event is logged before any permission check, so it also counts requests that return
        // early.
        LoggerHolder.INSTANCE.logEvent("poi_quiz_request_gps_permission", null)

        if (PoiQuizEnable.isEnabled()) {
            val service = pluggableSpi(ILocationServiceForLS::class.java)
            val permissionResult = service?.checkLocationPermission(activity, PoiQuizCerts.PERMISSION_CERT)
            if (permissionResult != PermissionResult.SUCCESS) {
                return
            }
        }

        LocationPermissionManager.requestPermission(
            module = "poi", task = "quiz",
            permissionCert = PoiQuizCerts.PERMISSION_CERT,
            activity = activity,
            taskConfig = PoiQuizCerts.getTaskConfig(PoiQuizCertType.BEFORE_QUIZ),
            callback = PoiQuizGpsPermissionCallback(
                activity = activity,
                pageParams = pageParams,
                toasts = toasts, action = action
            ),
            null
        )
    }

    override fun checkGpsPermission(
        show: Boolean?,
        pageParams: QuizPageParams,
        activity: HostActivity?,
        toasts: List<PoiQuizToastModel>?,
        action: () -> Unit
    ) {
        val activity = activity ?: return
        // The wrapped request becomes the toast's action, so with show true it runs only if the
        // toast calls it back. If no REQUEST_GPS_IN_QUIZ toast exists, or the toast uses top
        // style, permission is never requested.
        val invokeAction = { requestGpsPermission(activity, pageParams, toasts, action) }
        if (show == true) {
            PoiQuizToastHelper.showToast(activity, toasts, LocationRequestType.REQUEST_GPS_IN_QUIZ, invokeAction)
        } else {
            // When show is false or null, permission is requested immediately, without a toast.
            invokeAction.invoke()
        }
    }
}
