/*
 * Dialog button handler for the join-college prompt. It sets the button's enabled flag from
 * hasAdd, then, only if a SchoolFlowLauncher implementation is found, opens the school flow and
 * logs the guide click under eventLabel.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.ur.school.service.SchoolFlowLauncher

/**
 * 点击加入大学弹窗
 */
class AddCollegeLambda(
    private val host: HostActivity,
    private val eventLabel: String,
    private val hasAdd: Boolean,
) : (DialogActivityApi, DialogButtonConfig) -> Unit {
    override fun invoke(dialogActivityApi: DialogActivityApi, config: DialogButtonConfig) {
        config.enabled = hasAdd
        pluggableSpi(
            SchoolFlowLauncher::class.java
        )?.apply {
            // Lands on school editing, attributed to the homepage hot page with no sub-source, and
            // preselects the POST find-friends tab.
            val enterParam = EnterSchoolParam(
                landingPage = EntryPoint.EDIT_SCHOOL,
                enterFrom = AddSchoolEnterFrom(PageType.HOMEPAGE_HOT, null),
                landingFindFriendsTab = SourceType.POST
            )
            launch(host, enterParam)
            SchoolEventTracker.logAddSchoolGuideClick(
                eventLabel, "add_college"
            )
        }
    }
}
