/*
 * Asks the user, from the message-request screen, to turn on push notifications. shouldShow
 * decides through a chain of checks: a local test override, a remote flag, a per-user frequency
 * record, and then a permission check on IO. show opens a panel dialog, records the show in the
 * frequency record and logs an event. Both methods get the record from getPushPermissionRecord;
 * when it is null they skip throttling and recording. prepare does nothing.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.frequencycontrol.api.IFrequencyControlService
import com.ss.android.ugc.aweme.im.saas.host.api.im.IMHostApi
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MessageRequestPushPermissionNotice : NoticeView {
  override fun prepare(context: Context) {
  }

  override fun show(context: Context) {
    val activity = context.resolveActivity()
    val fragmentManager = activity?.supportFragmentManager
    // A dialog committed after state is saved would throw IllegalStateException, so in that case,
    // or with no activity, nothing is shown.
    if (fragmentManager != null && !fragmentManager.isStateSaved) {
      val panel = PanelBuilder().apply {
        icon = IconDrawableBuilder().apply {
          iconRes = R.raw.icon_bell_activation_fill
        }.build(context)
        style = 0
        title = context.getString(R.string.l5a)
        description = context.getString(R.string.l58)
        // This option has an empty action.
        option(context.getString(R.string.l59)) {}
        showCloseButton = false
        // The primary action goes through NoticeDebugHelper.handleLocalTestClick, which passes its
        // argument to enablePushNotification.
        primaryButton(context.getString(R.string.l5_)) {
          NoticeDebugHelper.handleLocalTestClick(this@MessageRequestPushPermissionNotice) {
            SystemNotificationPermissionHelper.enablePushNotification(context, it)
          }
        }
      }
      panel.build().dialog.show(fragmentManager, "MessageRequestListAssemV2")
    }
    // The show is recorded even when the dialog was skipped above.
    getPushPermissionRecord()?.let {
      val userId = ServiceLocator.getAccountService().getCurUserId().orEmpty()
      // Each time argument falls back on its own to the device clock when IMHostApi is
      // unavailable. The user id is empty when no user is signed in.
      it.recordShow(
        pluggableSpiForReal(IMHostApi::class.java)?.getServerTime() ?: System.currentTimeMillis(),
        pluggableSpiForReal(IMHostApi::class.java)?.getServerTime() ?: System.currentTimeMillis(),
        userId,
      )
    }
    val eventParams = linkedMapOf(
      "notice_type" to "default_open_push_permission",
    )
    ServiceLocator.getEventService()
    EventTracker.trackEventAll(
      "im_message_request_page_notice_show",
      eventParams
    )
  }

  override val type: MessageRequestNoticeType
    get() = MessageRequestNoticeType.DEFAULT_OPEN_PUSH_PERMISSION

  override suspend fun shouldShow(context: Context): Boolean {
    if (NoticeDebugHelper.isLocalTestNotice(this)) {
      return true
    }
    // When this remote flag reads false, the notice is never shown, apart from the local test case
    // above.
    if (!AppTopologyHelper._get().getBoolean(
        31744,
        "im_enable_message_request_ci_push",
        true,
        false
      )
    ) {
      return false
    }
    getPushPermissionRecord()?.let {
      val userId = ServiceLocator.getAccountService().getCurUserId().orEmpty()
      // A record that is throttled for this user at the current time stops the notice.
      if (it.isThrottled(
          pluggableSpiForReal(IMHostApi::class.java)?.getServerTime() ?: System.currentTimeMillis(),
          userId,
        )
      ) {
        return false
      }
    }
    // The permission check runs on IO, and its result may be null.
    val needShowNotice = withContext(Dispatchers.IO) {
      SystemNotificationPermissionHelper.shouldRequestPushPermission()
    }
    // When no permission request is needed, a show is still recorded, so the interval starts as if
    // the notice had appeared. A null result neither records nor shows.
    if (needShowNotice == false) {
      getPushPermissionRecord()?.let {
        val userId = ServiceLocator.getAccountService().getCurUserId().orEmpty()
        it.recordShow(
          pluggableSpiForReal(IMHostApi::class.java)?.getServerTime() ?: System.currentTimeMillis(),
          pluggableSpiForReal(IMHostApi::class.java)?.getServerTime() ?: System.currentTimeMillis(),
          userId,
        )
      }
    }
    return needShowNotice == true
  }

  companion object {
    /**
     * Looks up the frequency record with a fixed id, app-wide scope, per-UID targeting and the
     * message-request business type. It can return null, and every caller uses `?.let`, so a null
     * record turns off throttling and recording.
     */
    @JvmStatic
    fun getPushPermissionRecord() = pluggableSpi(IFrequencyControlService::class.java)?.getRecord(
      FrequencyRequest(
        id = "message_request_default_open_push_permission",
        scope = PromptConfig(
          scope = PromptScope.APP,
          targetType = TargetType.UID,
          promptBizType = PromptBizType.MESSAGE_REQUEST
        ),
        rule = IntervalRule(1),
        intervalType = PromptFrequencyRule,
      )
    )
  }
}
