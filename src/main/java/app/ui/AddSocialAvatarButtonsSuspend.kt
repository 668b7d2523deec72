/*
 * Updates the host's remaining count from the social avatar service and logs a "show" detail event
 * with the saved flag. It then runs the button-adding continuation on the IO dispatcher only when
 * the host is enabled and the notice state says to show it.
 */
package app.ui

import android.widget.LinearLayout
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarService
import kotlinx.coroutines.withContext

suspend fun addSocialAvatarButtons(
    host: AvatarShareHost?,
    saved: Boolean,
    container: LinearLayout?
) {
    TraceSection.begin("EnlargeAvatarSocialAvatarHelper@38b.addButtons\$1")
    // A null host throws here, before the trace section is ended.
    host!!.remainingCount = (host.socialAvatarService.value as ISocialAvatarService).getRemainingCount()
    AnalyticsLogger.instance.logAvatarProfileDetail(
        "show",
        host.trackingInfo.awemeId,
        host.getPageName(),
        host.getSourceName(),
        saved
    )
    if (host.isEnabled() && ProfileFloatingNoticeState.instance.shouldShowSocialAvatarNotice()) {
        withContext(IoDispatcher.instance, AddButtonsContinuation(container, host, null))
    }
    TraceSection.end("EnlargeAvatarSocialAvatarHelper@38b.addButtons\$1")
}
