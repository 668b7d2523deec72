/*
 * Reconciles the app's current inbox mode with the inbox mode carried by an updated IMUser. It
 * reads the current mode pair from BusinessMode and exits if that pair or its InboxType is null. A
 * missing or zero user mode reapplies the current inbox. A business mode switches only when the
 * business chat settings service matches the user. Personal, pro creator and 5 switch or revert
 * depending on experiment values. Any other value changes nothing. Each return path ends the trace
 * section that was begun at the start.
 */
package app.ui

import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

class ProfessionalInboxUpdateTask(val user: IMUser?) {
  
  fun execute() {
    TraceSection.begin(TRACE_NAME)
    val inboxMode = BusinessMode.currentModePair
    if (inboxMode == null) {
      TraceSection.end(TRACE_NAME)
      return
    }
    val inboxType: InboxType? = inboxMode.second as InboxType?
    
    if (inboxType == null) {
      TraceSection.end(TRACE_NAME)
      return
    }
    
    val updatedUserInboxMode: Int? = user?.imUserBizInfo?.userB2CAccountInfo?.inboxMode
    Logger2.info(TAG, "onUserUpdateEvent, currentInboxMode: $inboxType, updatedUserInboxMode: $updatedUserInboxMode, userB2CAccountInfo: ${user?.imUserBizInfo?.userB2CAccountInfo}")
    
    // Personal inbox is left alone. Pro creator reapplies itself, and business reapplies
    // BusinessMode.getCurrentInboxType(), both with null extra arguments.
    if (updatedUserInboxMode == null || updatedUserInboxMode == 0) {
      when (inboxType) {
        InboxType.PRO_CREATOR_INBOX -> {
          BusinessMode.changeInboxMode2(inboxType, null, null)
        }
        InboxType.PERSONAL_INBOX -> {}
        InboxType.BUSINESS_INBOX -> {
          val url = BusinessMode.getCurrentInboxType()
          BusinessMode.changeInboxMode2(url, null, null)
        }
      }
      TraceSection.end(TRACE_NAME)
      return
    }
    
    if (updatedUserInboxMode == InboxType.BUSINESS_INBOX.enumValue) {
      if (inboxType != InboxType.BUSINESS_INBOX) {
        val service: IIMBusinessChatService? = BusinessChatServiceHolder.service
        // A missing service or settings service yields false, so no switch happens.
        val shouldByInboxMode = service?.settingsService
          ?.matchesUser(user) ?: false
        if (shouldByInboxMode) {
          BusinessMode.handleInboxModeSwitch(InboxType.BUSINESS_INBOX, null)
        }
      }
      TraceSection.end(TRACE_NAME)
      return
    }
    
    if (updatedUserInboxMode != InboxType.PERSONAL_INBOX.enumValue &&
      updatedUserInboxMode != InboxType.PRO_CREATOR_INBOX.enumValue &&
      updatedUserInboxMode != 5) {
      TraceSection.end(TRACE_NAME)
      return
    }
    
    // The persisted setting is consulted only if this flag is true. Otherwise expValueFromStore
    // stays null.
    val storedValue = ABConfigStore.getKevaRepo().getBoolean(
      "has_ever_callback_new_value_for_exp:${CreatorInboxSwitchExperiment.experimentKey}",
      false
    )
    val expValueFromStore = if (storedValue) {
      SettingsProvider.getPrimaryProvider().getInt(31744, 0, "im_creator_inbox_switch_strategy", false) == 1
    } else {
      null
    }
    
    val enableSwitchInThisLoginSession = (ExpValueCache.resolveValue(
      CreatorInboxSwitchExperiment
    ) as Number).toInt() == 1
    
    // Null or true from the store permits the switch. Only a stored false requires the session
    // value to be 1. For example, with the flag set and the setting 0, a resolved value of 1 still
    // switches, while 0 reverts.
    val shouldByUserInboxMode = expValueFromStore != false || enableSwitchInThisLoginSession
    // 仅拼接消息，不输出日志
    "onUserUpdateEvent, check nonBizInboxMode by updatedUserInboxMode: $updatedUserInboxMode, shouldByUserInboxMode: $shouldByUserInboxMode;\nenableExpByLatestValue(): $expValueFromStore, enableSwitchInThisLoginSession: $enableSwitchInThisLoginSession"
    
    if (shouldByUserInboxMode) {
      val targetInboxType = InboxType.Companion.fromValue(updatedUserInboxMode)
      if (inboxType != targetInboxType) {
        BusinessMode.handleInboxModeSwitch(targetInboxType, null)
      }
    } else {
      // Without access, a user mode that differs from the current inbox type is reverted, with the
      // reason string passed along.
      val currentInboxType = BusinessMode.getCurrentInboxType()
      if (updatedUserInboxMode != currentInboxType.enumValue) {
        BusinessMode.changeInboxMode2(currentInboxType, "revert_to_default_since_no_access", null)
      }
    }
    TraceSection.end(TRACE_NAME)
  }
  
  companion object {
    private const val TAG = "ProfessionalInboxManager"
    private const val TRACE_NAME = "ProfessionalInboxManager@ef99.onUserUpdateEvent\$1\$1"
  }
}
