/*
 * Decides whether AI chat is offered by chaining experiment, account and age checks, where each
 * failing check logs its reason under TAG and returns false. The enabled, visible and flag queries
 * all require isEntranceEnabled, which checks the entrance experiment before calling
 * isAiChatAvailable.
 */
package app.ui

import account.AccountService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pns.gatekeeper.api.IGatekeeperService

class AiChatFeatureConfigsImpl : AiChatFeatureConfig {
  override fun isAiChatAvailable(): Boolean {
    if (!SettingsHolderDF.isEnabled()) return false
    if (!LazySetting3626.value.value || AccountService.instance.isRestricted()) {
      AiChatLogger.log(TAG, "Editor tab reverse experiment is enabled. There is no entrance.")
      return false
    }
    val serviceImpl =
      pluggableSpi(IGatekeeperService::class.java)
    // A missing gatekeeper service or a null eligibility result counts as eligible; only an
    // explicit ineligible result blocks.
    val getEntity = serviceImpl?.getEligibility("uas_2038")
    if (getEntity != null && !getEntity.isEligible) {
      AiChatLogger.log(TAG, "User is under 18 years old.")
      return false
    }
    if (!ServiceLocator.get().accountService.isLogin()) {
      AiChatLogger.log(TAG, "User is not logged in.")
      return false
    }
    if (ServiceLocator.get().accountService.isChildrenMode()) {
      AiChatLogger.log(TAG, "The current mode is children mode.")
      return false
    }
    return true
  }

  override fun isAiChatEnabled(): Boolean {
    return isEntranceEnabled && SettingsHolderDH.flag.value
  }

  /**
   * Visible when either the DH or the DG flag is on, whereas isAiChatEnabled needs DH alone.
   */
  override fun isAiChatEntranceVisible(): Boolean {
    return isEntranceEnabled &&
      (SettingsHolderDH.flag.value || SettingsHolderDG.flag.value)
  }

  override fun isAiChatFlagEnabled(): Boolean {
    return isEntranceEnabled && SettingsHolderDJ.flag.value
  }

  override val isEntranceEnabled: Boolean
    get() = if (!ConfigEntry3949.lazyValue.value) {
      AiChatLogger.log(TAG, "Entrance experiment is disabled. There is no entrance.")
      false
    } else {
      isAiChatAvailable()
    }

  companion object {
    private const val TAG: String = "AiChatFeatureConfigsImpl"
  }
}
