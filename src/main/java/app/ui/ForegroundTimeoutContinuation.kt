/*
 * After three seconds, logs the page's current push status, forces it to SKIPPED, whatever it was,
 * and completes the page.
 */
package app.ui

import com.ss.android.ugc.aweme.journey.step.push.PushPermissionBackgroundFragment
import kotlinx.coroutines.delay

suspend fun startForegroundTimeoutCheck(fragment: PushPermissionBackgroundFragment) {
    delay(3000L)
    NujLogger.log("PushPermissionFragment", "foreground timeout triggered, current status: ${fragment.pushStatus}")
    fragment.pushStatus = PushPopupStatus.SKIPPED
    fragment.completePage()
}
