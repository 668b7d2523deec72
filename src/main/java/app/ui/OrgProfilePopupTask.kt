/*
 * Popup task for an org-account banner in the profile bottom area. showPopup records the show time
 * and fills the builder with fixed strings and two listeners. It then logs a show event with the
 * account type and platform name, calls show, and returns the builder's popup result.
 */
package app.ui

import Y.ACListenerS112S0200000_12
import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.user.UserStore
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS14S2000000_12

@PopupName("OrgAccountProfilePopupTask")
class OrgProfilePopupTask(ri: ProfileBottomPartScene,private val popupBuilder: FloatingNoticeBuilder) : ScenedBasePopupTask(ri) {
    override val priority = 447

    override fun showPopup(rd: PopupRequest): Any? {
        // The key embeds the current user id, so each account keeps its own last-show timestamp in
        // milliseconds.
        UserStore.editor.putLong("${UserStore.curUserId}_org_profile_bottom_banner_show_time", System.currentTimeMillis()).apply()
        val ttAccountType = ServiceManager.get().getService(IAccountUserService::class.java).ttAccountType
        val orgAccountPlatformName = ServiceManager.get().getService(IAccountUserService::class.java).orgAccountPlatformName
        popupBuilder.apply {
            setTitle(R.string.m8a)
            setDescription(R.string.m8b)
            setActionText(R.string.m8c)
            config.positiveListener = ACListenerS112S0200000_12(this@OrgProfilePopupTask, rd, 69)
            // The negative listener captures both account values read above; the positive one gets
            // this task and the request.
            config.negativeListener = AwS14S2000000_12(
                ttAccountType, orgAccountPlatformName, 2
            )
            FloatingNotice20().apply {
                put("enter_from", "personal_homepage")
                put("tt_account_type", ttAccountType)
                put("business_platform_name", orgAccountPlatformName)
            }.apply {
                EventTracker43.trackEventAll("c2b_trial_alert_banner_show", params)
            }

            show()
        }
        // The result is read after show() has been called on the builder.
        return popupBuilder.popupResult
    }
}
