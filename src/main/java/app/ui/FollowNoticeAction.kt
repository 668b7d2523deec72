/*
 * An action that, when executed, opens the notice service's exit panel over the host activity with
 * others_homepage and follow parameters. Nothing happens if the service isn't available, and
 * nothing happens on cancel.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.notice.api.services.INoticeService
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.profile.business.ur.platform.follow.HeaderCTAFollowComponent

class FollowNoticeAction(
    private val owner: HostActivity,
    private val component: HeaderCTAFollowComponent,
    private val status: FollowStatus
) : DiggAction2 {
    
    override fun execute() {
        val notice = pluggableSpi(INoticeService::class.java)
        if (notice != null) {
            // A followStatus of 4 selects the request event name, and every other value selects
            // the profile one.
            val eventName = if (status.followStatus == 4) "ug_338_follow_request" else "ug_338_follow_profile"
            val localEvent = ExitEventParams(
                null, "others_homepage", null, "follow", null, null, null, null, eventName
            )
            notice.showExitPanel(owner, localEvent)
        }
    }

    override fun onCancel() {
        // Do nothing
    }
}
