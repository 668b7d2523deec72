/*
 * Decides and performs the pinch-to-clear guide response for a pinch gesture.
 * shouldShowPinchClearGuide and onPinch run the same guards and the same ordered scale checks, and
 * showGuide posts the view event and records in Keva that the guide was shown. Once that flag is
 * stored, an enter-scale pinch only reaches a true result or a RESUME event when
 * ClearModeStateHolder matches lastInOutState.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.commercialize.promote.interfaces.ICommercePromoteService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isLive
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.settings.PinchToClearModeSettings

object PinchToClearUtils {

  @JvmStatic
  fun shouldShowPinchClearGuide(
    aweme: Aweme?,
    scaleFactor: Float,
    lastInOutState: String
  ): Boolean {
    // Gate off, no aweme, a promoted ad or a live item all give false before any stored state is
    // read.
    if (!PinchClearGate.isEnabled()) return false
    if (aweme == null) return false
    if (pluggableSpi(ICommercePromoteService::class.java)?.isPromoteAd(aweme) ?: false || aweme.isLive()) {
      return false
    }
    val alreadyShown =
        GuideKeva.keva.getBoolean("already_shown_pinch_clear_guide", false)
    val alreadyDismissedNo =
        ClearModeStateHolder.getInstance().matches(lastInOutState)
    // Checks run in order, so the first matching scale rule decides; the ConfigBeta fallback
    // applies only when none fired.
    if (scaleFactor >= PinchToClearModeSettings.get().enterScale &&
        !alreadyShown
    ) {
      return true
    }
    if (scaleFactor <= PinchToClearModeSettings.get().exitScale &&
        (alreadyShown || alreadyDismissedNo)
    ) {
      return false
    }
    if (scaleFactor >= PinchToClearModeSettings.get().enterScale &&
        alreadyDismissedNo
    ) {
      return true
    }
    if (ConfigBeta.enabledFlag) {
      return alreadyDismissedNo
    }
    return false
  }

  @JvmStatic
  fun showGuide(
    aweme: String,
    clickType: Int,
    gesture: Boolean
  ) {
    EventBus2.post(ViewEvent2(gesture, clickType, "pinch", aweme))
    val guideKeva: Keva = GuideKeva.keva
    // Writes the flag once; later calls leave it set.
    if (!guideKeva.getBoolean(
        "already_shown_pinch_clear_guide",
        false
      )
    ) {
      guideKeva.storeBoolean("already_shown_pinch_clear_guide", true)
    }
  }

  @JvmStatic
  fun onPinch(
    aweme: Aweme?,
    scaleFactor: Float,
    lastInOutState: String
  ) {
    if (!PinchClearGate.isEnabled()) return
    if (aweme == null) return
    if (ServiceManager.get().getService(ICommercePromoteService::class.java)
        .isPromoteAd(aweme) || aweme.isLive()) {
      return
    }
    val alreadyShown =
        GuideKeva.keva.getBoolean("already_shown_pinch_clear_guide", false)
    val alreadyDismissedNo =
        ClearModeStateHolder.getInstance().matches(lastInOutState)
    // First-time enter: posts a PINCH_ZOOM event labelled pinch_out for a scale below 1f and pinch
    // otherwise, then stores the shown flag, so the next enter-scale pinch falls through to the
    // later branches.
    if (scaleFactor >= PinchToClearModeSettings.get().enterScale &&
        !alreadyShown
    ) {
      EventBus2.post(
        ViewEvent2(
          true, ClickType8.PINCH_ZOOM.type,
          if (scaleFactor < 1f) "pinch_out" else "pinch", lastInOutState
        )
      )
      val guideKeva: Keva = GuideKeva.keva
      if (!guideKeva.getBoolean(
              "already_shown_pinch_clear_guide",
              false
          )
      ) {
        guideKeva.storeBoolean("already_shown_pinch_clear_guide", true)
      }
    } else if (scaleFactor <= PinchToClearModeSettings.get().exitScale &&
        (alreadyShown || alreadyDismissedNo)
    ) {
      showGuide(lastInOutState, ClickType8.PINCH_ZOOM.type, false)
    } else if (scaleFactor >= PinchToClearModeSettings.get().enterScale &&
        alreadyDismissedNo
    ) {
      showGuide(lastInOutState, ClickType8.RESUME.type, true)
    } else if (ConfigBeta.enabledFlag && alreadyDismissedNo) {
      showGuide(lastInOutState, ClickType8.RESUME.type, true)
    }
  }
}
