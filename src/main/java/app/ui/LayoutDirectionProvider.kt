/*
 * Wraps content in the opposite layout direction to the one currently in effect.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

@Composable
fun provideLayoutDirection(content: @Composable () -> Unit) {
    // Any direction other than Rtl, which means Ltr, is switched to Rtl, and Rtl is switched to
    // Ltr.
    val currentLayout = LocalLayoutDirection.current
    CompositionLocalProvider(
        LocalLayoutDirection provides
            if (currentLayout == LayoutDirection.Rtl)
                LayoutDirection.Ltr
            else
                LayoutDirection.Rtl
    ) {
        content()
    }
}
