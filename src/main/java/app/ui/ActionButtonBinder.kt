/*
 * Builds accessibility info for a view from an integer button type and hands it to
 * AccessibilityHelper. Types 0 and 1 set only a localized title. Types 2 and 3 describe a button
 * with the caller's text and click listener plus a localized description. Type 4 describes a
 * button whose action performs an accessibility click on the same view. Any other type returns
 * without touching the view.
 */
package app.ui

import accessibility.AccessibilityHelper
import android.view.View
import com.ss.android.ugc.tiktok.lite.R

object ActionButtonBinder {

    @JvmStatic
    fun bindActionButton(view: View, buttonType: Int, buttonText: String? = null, clickListener: View.OnClickListener? = null) {
        val info: AccessibilityInfo? = when (buttonType) {
            0 -> {
                AccessibilityInfoBuilder().apply {
                    title = view.context.getString(R.string.b4n)
                }.build()
            }
            1 -> {
                AccessibilityInfoBuilder().apply {
                    title = view.context.getString(R.string.b36)
                }.build()
            }

            2 -> {
                AccessibilityInfoBuilder().apply {
                    // The `?: return` leaves the whole bindActionButton, not just apply, so a null
                    // text or listener for types 2 and 3 leaves the view's accessibility info as
                    // it was.
                    title = buttonText ?: return
                    role = AccessibilityRole.BUTTON
                    icon = null
                    this.clickListener = clickListener ?: return
                    description = view.context.getString(R.string.b35)
                }.build()
            }

            3 -> {
                AccessibilityInfoBuilder().apply {
                    title = buttonText ?: return
                    role = AccessibilityRole.BUTTON
                    icon = null
                    this.clickListener = clickListener ?: return
                    description = view.context.getString(R.string.b34)
                }.build()
            }

            4 -> {
                AccessibilityInfoBuilder().apply {
                    role = AccessibilityRole.BUTTON
                    icon = null
                    accessibilityAction = { performAccessibilityClick(view, null) }
                }.build()
            }

            else -> return
        }
        if (info != null) {
            // Only a non-null result from build() reaches the helper.
            AccessibilityHelper.setAccessibilityInfo(view, info)
        }
    }
}
