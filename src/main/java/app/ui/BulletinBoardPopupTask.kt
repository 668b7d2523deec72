/*
 * Shows a bulletin-board notice on the profile page through a pluggable bulletin service and
 * returns the shared builder's handle, or null when no service is available. showPopup tells the
 * service a popup is showing and fills popupBuilder with strings, handlers and a message naming
 * the current user. It then logs a "show" event and calls show(). logBulletinEvent is static, so
 * handlers can report events without a task instance.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.notice.api.services.IBulletinBoardService
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS381S0200000_22
import lambdas.ClickListenerLambda

@PopupTaskName("BulletinBoardProfilePopupTask")
class BulletinBoardPopupTask(
    scene: ProfileBottomPartScene,
    val popupBuilder: PopupNoticeBuilder,
    hostActivity: HostActivity,
) : ScenedBasePopupTask(scene) {

    val activity: Activity = hostActivity

    val priorityValue: Int = 447

    override fun showPopup(request: PopupRequest): Any? {
        // When no implementation is found, returns before the service is notified, the builder is
        // touched or any event is logged.
        val service = pluggableSpi(IBulletinBoardService::class.java) ?: return null

        service.onPopupShow()

        // The cast expects the locator to return AccountUserServiceImpl; any other type throws
        // ClassCastException here.
        val currentUser = (ServiceLocator31.get() as AccountUserServiceImpl).curUser

        popupBuilder.run {
            onBind =
                AwS381S0200000_22(request, currentUser, 258)
            buttonText = R.string.edq
            description = R.string.edr
            // The literal "%1$s" token is replaced case-sensitively, so a template "Hi %1$s" with
            // nickname "Ann" becomes "Hi Ann".
            config.textMessage = request.context.getString(R.string.eds)
                .replace("%1\$s", currentUser.nickname, ignoreCase = false)
            config.onClick = ClickListenerLambda(
                service,
                this@BulletinBoardPopupTask,
                76,
            )
            config.onDismiss =
                AwS381S0200000_22(service, this@BulletinBoardPopupTask, 259)
        }

        // Logged before show(), so the event is sent even if showing later fails.
        logBulletinEvent("show", null)

        popupBuilder.run {
            config.wrapText = true
            show()
        }

        return popupBuilder.handle
    }

    override fun getPriority(): Int = priorityValue

    companion object {
        @JvmStatic
        fun logBulletinEvent(action: String, clickType: String?) {
            val eventParams = EventMapBuilder()
            eventParams.addParam("enter_from", "profile_page")
            eventParams.addParam("action_type", action)
            if (clickType != null) {
                eventParams.addOptionalParam("click_type", clickType)
            }
            EventLogger13.trackEventAll("create_bulletin_board_notice", eventParams.params)
        }
    }
}
