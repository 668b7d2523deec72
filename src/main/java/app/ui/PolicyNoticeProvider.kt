/*
 * Supplies popup-notice settings from the compliance service: its popup launcher and callbacks,
 * empty params and headers, and one extra flag.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.compliance.business.serviceimpl.PolicyNoticeServiceImpl
import kotlin.Pair

class PolicyNoticeProvider(val service: PolicyNoticeServiceImpl) : PolicyNoticeSource {
  override fun getPopupTemplate(): PopupLauncher {
    return service.popupLauncher
  }

  override fun getParams(): Map<String, String> {
    return emptyMap()
  }

  override fun getExtraParams(): Map<String, String> {
    // enable_popup_same_task is sent as "1" or "0" following PaddingConfig.setting.
    val status = if (PaddingConfig.setting.value) {
      "1"
    } else {
      "0"
    }
    return mapOf(Pair("enable_popup_same_task", status))
  }

  override fun getEventHandler(): ((String, Map<String, String>) -> Unit)? {
    // With universal_popup_use_foundation on, which is also the fallback value, no handler is
    // returned; otherwise events are posted through App.
    if (SettingsManager.instance.getValueSafely(
            "universal_popup_use_foundation",
            true
        )
    ) {
      return null
    }
    return { event, params ->
      App.getInstance().postEvent(event, params)
    }
  }

  override fun getHeaders(): Map<String, String> {
    return emptyMap()
  }

  override fun getNoticeConfig(): PopupCallbacks? {
      return service.popupCallbacks
  }
}
