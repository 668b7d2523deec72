/*
 * Dispatches clicks for several screens through one listener, choosing the branch by kind and
 * casting target to the type that branch expects. Kinds 0 to 2 handle the video-view-history
 * authorization pop-ups. Each of them reports the pop-up click and may start an authorization
 * request through the fragment's view model. It then records a status-change event whose name and
 * fields depend on whether the view model reports authorization and on flag. Kinds 3 to 5 handle
 * profile-edit clicks on a MusProfileEditFragment, gated by a click throttle, and a target of the
 * wrong type for its kind makes the cast throw ClassCastException.
 */
package Y

import android.view.View
import android.widget.CompoundButton
import app.ui.AiMeConfig
import app.ui.AiMeTracker
import app.ui.CommentLogger2
import app.ui.EventReporter41
import app.ui.EventTracker43
import app.ui.MapUtils
import app.ui.ParamsBuilder
import app.ui.SheetDismissState
import app.ui.SheetHelper
import app.ui.StringBuilderPool
import app.ui.ViewClickThrottle2
import app.ui.ViewUtils5
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.comment.viewerlist.ui.VideoViewHistoryAuthorizationFragment
import com.ss.android.ugc.aweme.comment.viewerlist.ui.VideoViewHistoryAuthorizationFragmentV2
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.compliance.api.services.privacy.IPrivacyService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.profile.business.ur.ui.MusProfileEditFragment
import org.json.JSONObject

/**
 * kind picks the branch in onClick and flag picks between alternatives inside it: turn off versus
 * not now and which event path runs in kinds 0 to 2, and the value handed to setPendingFlag in
 * kinds 3 to 5.
 */
class ACListenerS71S0110000_12(
    @JvmField
    var target: Any?,
    @JvmField
    var flag: Boolean,
    @JvmField
    val kind: Int,
): View.OnClickListener {
    /**
     * A kind outside 0 to 5 matches no branch, so the click does nothing.
     */
    override fun onClick(view: View) {
        when (this.kind) {
            // Dismiss button of the first pop-up: with flag set the reported action is turn_off,
            // otherwise not_now, and the fifth argument is "0" where kind 1 sends "1" for the same
            // event name.
            0 -> {
                val bindFrom = target as VideoViewHistoryAuthorizationFragment
                val enterFrom = bindFrom.enterFrom
                val autoScene = bindFrom.autoScene
                // autoScene is nullable, so only an explicit true yields auto_scene; null and
                // false both yield click_bar.
                val sceneType = if (autoScene == true) "auto_scene" else "click_bar"
                val action = if (this.flag) "turn_off" else "not_now"
                val sourcePage = bindFrom.getSourcePage()
                EventReporter41.reportPopUpClick(
                    "video_views_pop_up_click", enterFrom, sceneType, action, "0", sourcePage, "two_button"
                )
                val pnsPageId = TuxSheet._pnsPageId
                SheetHelper.setFragmentDismissCallback(bindFrom, SheetDismissState.DEFAULT)
                // Three exclusive paths follow. If already authorized, it logs
                // change_viewer_status with the current viewer_history setting. Otherwise, with
                // flag set, it logs a change to off plus a privacy event. In the remaining case it
                // logs change_video_views_status with the video_view_history setting.
                if (bindFrom.getViewModel().isAuthorized()) {
                    val p = ParamsBuilder()
                    // Example: enterFrom "personal_homepage" gives video_views_page_self; any
                    // other value, including null, gives video_views_page_others.
                    val fromPage =
                        if (bindFrom.enterFrom == "personal_homepage") "video_views_page_self" else "video_views_page_others"
                    p.putSanitized("enter_from", fromPage)
                    p.putSanitized("action", "not_now")
                    val iPrivacyService = ServiceManager.get().getService(IPrivacyService::class.java)
                    val setting = iPrivacyService.getUserSettings()?.getSetting("viewer_history")
                    // Only a setting equal to 1 counts as on; a setting of 2, or null because
                    // there are no user settings or no entry, reports off.
                    val switchStatus = if (setting == null || setting != 1) "off" else "on"
                    p.putSanitized("to_status", switchStatus)
                    EventTracker43.trackEventAll("change_viewer_status", p.params)
                } else if (this.flag) {
                    val p = ParamsBuilder()
                    p.putSanitized("enter_from", "video_view")
                    p.putSanitized("action", "change_status")
                    p.putSanitized("to_status", "off")
                    EventTracker43.trackEventAll("change_viewer_status", p.params)
                    // The privacy event records viewer_history_setting "2" here, while kind 1
                    // records "1" on its turn-on path, so the serialized extra tells off from on.
                    ComplianceServiceProvider.getPrivacyService().logPrivacyEvent(
                        2, "viewer_history",
                        MapUtils.mapOf(Pair("extra", ViewUtils5.serializeJson(JSONObject().put("viewer_history_setting", "2"))))
                    )
                } else {
                    val p = ParamsBuilder()
                    val fromPage =
                        if (bindFrom.enterFrom == "personal_homepage") "video_views_page_self" else "video_views_page_others"
                    p.putSanitized("enter_from", fromPage)
                    p.putSanitized("action", "not_now")
                    val iPrivacyService2 = ServiceManager.get().getService(IPrivacyService::class.java)
                    // Unlike the authorized path this reads video_view_history instead of
                    // viewer_history, with the same rule that only 1 means on.
                    val setting2 = iPrivacyService2.getUserSettings()?.getSetting("video_view_history")
                    val switchStatus2 = if (setting2 == null || setting2 != 1) "off" else "on"
                    p.putSanitized("to_status", switchStatus2)
                    EventTracker43.trackEventAll("change_video_views_status", p.params)
                }
            }
            // Turn-on button: the click is reported as turn_on with "1", and an authorization
            // request is sent whatever the authorized state.
            1 -> {
                val bindFrom = target as VideoViewHistoryAuthorizationFragment
                val autoScene = bindFrom.autoScene
                val sceneType = if (autoScene == true) "auto_scene" else "click_bar"
                val enterFrom = bindFrom.enterFrom
                val sourcePage = bindFrom.getSourcePage()
                EventReporter41.reportPopUpClick(
                    "video_views_pop_up_click", enterFrom, sceneType, "turn_on", "1", sourcePage, "two_button"
                )
                // This authorized check runs before the request below is sent, so it reflects the
                // state before this click.
                if (bindFrom.getViewModel().isAuthorized()) {
                    val p = ParamsBuilder()
                    val fromPage =
                        if (bindFrom.enterFrom == "personal_homepage") "video_views_page_self" else "video_views_page_others"
                    p.putSanitized("enter_from", fromPage)
                    p.putSanitized("to_status", "on")
                    p.putSanitized("action", "change_status")
                    EventTracker43.trackEventAll("change_viewer_status", p.params)
                }

                // Loading is switched on before the request, and a null enterFrom is sent as an
                // empty string.
                bindFrom.prepareViewModel().setLoading(true)
                val viewModel = bindFrom.getViewModel()
                val awemeId = bindFrom.awemeId
                val hasAutoSceneTag = bindFrom.autoScene == true
                val enterFrom1 = bindFrom.enterFrom
                val finalEnterFrom = enterFrom1 ?: ""
                viewModel.requestAuthorization(awemeId, finalEnterFrom, sceneType, "turn_on", 1, "one_button", hasAutoSceneTag)

                // Unlike kind 0, flag is tested before the authorized state here, and the non-flag
                // event is sent only when the view model still reports not authorized after the
                // request call.
                if (this.flag) {
                    val p = ParamsBuilder()
                    p.putSanitized("enter_from", "video_view")
                    p.putSanitized("action", "change_status")
                    p.putSanitized("to_status", "on")
                    EventTracker43.trackEventAll("change_viewer_status", p.params)
                    ComplianceServiceProvider.getPrivacyService().logPrivacyEvent(
                        2, "viewer_history",
                        MapUtils.mapOf(Pair("extra", ViewUtils5.serializeJson(JSONObject().put("viewer_history_setting", "1"))))
                    )
                } else if (!bindFrom.getViewModel().isAuthorized()) {
                    val p = ParamsBuilder()
                    val fromPage =
                        if (bindFrom.enterFrom == "personal_homepage") "video_views_page_self" else "video_views_page_others"
                    p.putSanitized("enter_from", fromPage)
                    p.putSanitized("action", "turn_on")
                    p.putSanitized("to_status", "on")
                    EventTracker43.trackEventAll("change_video_views_status", p.params)
                }
            }
            // Save button of the second pop-up version: submitting and loading are set first, then
            // the switch decides the requested status, 1 when checked and 2 when unchecked.
            2 -> {
                val bindFrom = target as VideoViewHistoryAuthorizationFragmentV2
                bindFrom.submitting = true
                bindFrom.prepareViewModel().setLoading(true)
                val autoScene = bindFrom.autoScene
                val sceneType = if (autoScene == true) "auto_scene" else "click_bar"
                CommentLogger2.logDebug(
                    "VideoViewHistoryPopV2",
                    StringBuilderPool.release(
                        StringBuilderPool.obtain().append("current status ").append(bindFrom.getViewerSwitch().isChecked)
                    )
                )
                // Example: a checked switch sends status 1 and, on the flag path below, a privacy
                // event with "1"; an unchecked switch sends 2 and "2".
                val actionStatus = if (bindFrom.getViewerSwitch().isChecked) 1 else 2
                val viewModel = bindFrom.getViewModel()
                val awemeId = bindFrom.awemeId
                val hasAutoSceneTag = bindFrom.autoScene == true
                val enterFrom = bindFrom.enterFrom
                val finalEnterFrom = enterFrom ?: ""
                // The request carries action save and button type two_button, and the authorized
                // check below is made after this call.
                viewModel.requestAuthorization(awemeId, finalEnterFrom, sceneType, "save", actionStatus, "two_button", hasAutoSceneTag)
                if (bindFrom.getViewModel().isAuthorized()) {
                    val p = ParamsBuilder()
                    val fromPage =
                        if (bindFrom.enterFrom == "personal_homepage") "video_views_page_self" else "video_views_page_others"
                    p.putSanitized("enter_from", fromPage)
                    val toStatus = if (bindFrom.getViewerSwitch().isChecked) "on" else "off"
                    p.putSanitized("to_status", toStatus)
                    p.putSanitized("action", "change_status")
                    EventTracker43.trackEventAll("change_viewer_status", p.params)
                } else if (this.flag) {
                    val p = ParamsBuilder()
                    p.putSanitized("enter_from", "video_view")
                    p.putSanitized("action", "change_status")
                    // A null switch counts as on here, while a non-null unchecked switch gives
                    // off.
                    val viewerSwitch: CompoundButton? = bindFrom.getViewerSwitch()
                    val toStatus = if (viewerSwitch != null && !viewerSwitch.isChecked) "off" else "on"
                    p.putSanitized("to_status", toStatus)
                    EventTracker43.trackEventAll("change_viewer_status", p.params)
                    ComplianceServiceProvider.getPrivacyService().logPrivacyEvent(
                        2, "viewer_history",
                        MapUtils.mapOf(Pair("extra", ViewUtils5.serializeJson(JSONObject().put("viewer_history_setting", actionStatus.toString()))))
                    )
                } else {
                    val p = ParamsBuilder()
                    val fromPage =
                        if (bindFrom.enterFrom == "personal_homepage") "video_views_page_self" else "video_views_page_others"
                    p.putSanitized("enter_from", fromPage)
                    p.putSanitized("action", "save")
                    // This path reports the fragment's viewerEnabled field, not the switch state.
                    val toStatus = if (bindFrom.viewerEnabled) "on" else "off"
                    p.putSanitized("to_status", toStatus)
                    EventTracker43.trackEventAll("change_video_views_status", p.params)
                }
            }
            // Throttled clicks return before anything is recorded. All three kinds set the pending
            // flag from flag first. Kind 3 tracks the action before refreshProfile, while kinds 4
            // and 5 refresh first and track afterwards.
            3 -> {
                if (ViewClickThrottle2.isClickThrottled(view)) return
                AiMeTracker.setPendingFlag(this.flag)
                AiMeTracker.trackAction(AiMeConfig.EDIT_PHOTO_OR_AVATAR.value)
                (target as MusProfileEditFragment).refreshProfile()
            }
            4 -> {
                if (ViewClickThrottle2.isClickThrottled(view)) return
                AiMeTracker.setPendingFlag(this.flag)
                (target as MusProfileEditFragment).refreshProfile()
                AiMeTracker.trackAction(AiMeConfig.EDIT_PHOTO_OR_AVATAR.value)
            }
            5 -> {
                if (ViewClickThrottle2.isClickThrottled(view)) return
                AiMeTracker.setPendingFlag(this.flag)
                (target as MusProfileEditFragment).refreshProfile()
                AiMeTracker.trackAction(AiMeConfig.EDIT_PHOTO_OR_AVATAR.value)
            }
        }
    }
}
