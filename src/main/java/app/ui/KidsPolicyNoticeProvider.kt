/*
 * Supplies popup-notice settings for the kids service: empty params, extra params and headers,
 * callbacks taken from the service, and no popup template.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.kids.intergration.common.KidsPolicyNoticeServiceImp

class KidsPolicyNoticeProvider(val service: KidsPolicyNoticeServiceImp) : PolicyNoticeSource {
  override fun getParams(): Map<String, String> {
    return emptyMap()
  }

  override fun getExtraParams(): Map<String, String> {
    return emptyMap()
  }

  override fun getHeaders(): Map<String, String> {
    return emptyMap()
  }

  /**
   * When universal_popup_use_foundation is true, which is also the fallback value, no handler is
   * returned; otherwise events and their params are posted through App.
   */
  override fun getEventHandler(): ((String, Map<String, String>) -> Unit)? {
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

  override fun getNoticeConfig(): PopupCallbacks? {
    return service.callbacks
  }

  override fun getPopupTemplate(): PopupLauncher? = null
}
