/*
 * Holds one shared empty composable lambda as a static Java field.
 */
package app.ui

import androidx.compose.runtime.Composable

object ComposableConstants {
    @JvmField
    val DEFAULT_LAMBDA: @Composable () -> Unit = {}
}
