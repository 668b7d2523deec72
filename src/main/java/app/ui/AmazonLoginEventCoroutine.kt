/*
 * Handles a finished login inside one trace span. It first shows a landing-page dialog on a host
 * activity, if one can be found. It then submits the authorization code when present, or reports
 * to the web listener 1 for a denied login and 2 for any other failure.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.landpage.popup.IAdLandingPagePopUpService

suspend fun AmazonLoginHandler.collectLoginEvent(
    startTime: Long,
    loginResult: AdAmazonLoginResultEvent,
    redirectUri: String,
    sessionId: String,
    resultCode: Int
) {
    TraceLogger.begin("AmazonLoginHandler@ccef.collectLoginEvent\$1\$1")
    val context = view.context
    if (context != null) {
        // Falls back to the current tracked activity when the view's own context yields none; with
        // neither, no dialog is shown.
        val activity = TuxDialogHelper.findHostActivity(context)
            ?: ActivityTracker.getCurrentActivity()?.let(TuxDialogHelper::findHostActivity)
        if (activity != null) {
            ServiceManager.get()
                .getService(IAdLandingPagePopUpService::class.java)
                .showLandingPageDialog(activity, adModel?.awemeRawAd, null, false, adModel?.tuxSheetConfig)
        }
    }
    // startTime must come from the same elapsedRealtime clock for this difference to be a
    // duration.
    val loginElapsed = SystemClock.elapsedRealtime() - startTime
    if (StringParser.isNotEmpty(loginResult.authorizeCode)) {
        submitLoginResult(resultCode, loginResult.authorizeCode, redirectUri, loginElapsed, sessionId)
    } else {
        val errorDescription = loginResult.errorDescription
        // The match is case-sensitive, and a null description counts as an ordinary failure.
        if (errorDescription != null && errorDescription.contains("access_denied", ignoreCase = false)) {
            accessDeniedCallback.invoke(redirectUri)
            webListener?.onLoginResult(1, resultCode, loginElapsed)
        } else {
            webListener?.onLoginResult(2, resultCode, loginElapsed)
        }
    }
    TraceLogger.end("AmazonLoginHandler@ccef.collectLoginEvent\$1\$1")
}
