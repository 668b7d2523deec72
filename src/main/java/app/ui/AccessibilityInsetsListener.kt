/*
 * Fills a ComposeView with an accessibility settings page when window insets first reach it, then
 * forwards the insets.
 */
package app.ui

import android.view.View
import androidx.compose.ui.platform.ComposeView
import com.ss.android.ugc.aweme.setting.page.accessibility.AccessibilitySettingPage
import compat.dispatchInsets

class AccessibilityInsetsListener(
    val composeView: ComposeView,
    val page: AccessibilitySettingPage,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The view's tag records which page is installed, so content is set once per page tag and
        // later inset passes only forward insets.
        if (composeView.tag != page.pageTag) {
            composeView.tag = page.pageTag
            composeView.setViewContent(
                ComposableLambda(-1201511670, { composer, _ ->
                    page.Content(composer, 0)
                }, true)
            )
        }
        return v.dispatchInsets(insets)
    }
}
