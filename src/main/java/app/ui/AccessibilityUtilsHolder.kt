/*
 * Hands out one IAccessibilityUtils from IMHostApiIAccessibilityUtils, held in a lazy wrapper that
 * every call reads.
 */
package app.ui

import com.ss.android.ugc.aweme.im.service.utils.IAccessibilityUtils

object AccessibilityUtilsHolder {
    private val lazyAccessibilityUtils =
        DmtLazyExtensions.lazy<IAccessibilityUtils> { IMHostApiIAccessibilityUtils }

    @JvmStatic
    fun getAccessibilityUtils(): IAccessibilityUtils {
        return lazyAccessibilityUtils.value
    }
}
