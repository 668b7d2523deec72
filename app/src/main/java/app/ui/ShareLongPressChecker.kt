/*
 * Decides from a share package's extras whether sharing was opened by long press; an entry from
 * live_merge counts as one too.
 */
package app.ui

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage

object ShareLongPressChecker {
  const val DEFAULT_TYPE = 0

  @JvmStatic
  fun isFromLongPress(basePackage: BaseSharePackage?): Boolean {
    // A null package is never a long press.
    if (basePackage == null) {
      return false
    }
    val enterMethodText = basePackage.extras.getString("enter_method") == "long_press"
    val isLive = basePackage.extras.getString("enter_from") == "live_merge"
    // 来自直播时直接返回 true；否则仅在长按进入时返回 true
    if (isLive) {
      return true
    }
    return enterMethodText
  }
}
